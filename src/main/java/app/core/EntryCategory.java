package app.core;

/**
 * The kind of key an algorithm entry ({@link Cipher2}) takes: one shared secret, a key pair, or none.
 */
public enum EntryCategory {
    SYMMETRIC,
    ASYMMETRIC,
    NONE
}
