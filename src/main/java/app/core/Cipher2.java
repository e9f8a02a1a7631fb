package app.core;

/**
 * An algorithm entry as a table lists it: its short and long names, a description and the
 * {@link EntryCategory} of key it takes. {@link NamedEntry} holds these; {@link ByteCipher} adds
 * encryption of byte arrays.
 */
public interface Cipher2 {
    String getShortName();

    String getLongName();

    String getDescription();

    EntryCategory getCategory();
}
