/*
 * Stand-in for app.core.EncryptedStrings, a hidden-string table. The real table is not in the
 * first commit: nothing is decoded here. Here a lookup by int id returns an opaque token made from
 * the id and a (Class, id) call fills that class's null, non-final static String fields with
 * tokens. See HiddenStrings for the token form and the "hidden.strings" setting.
 */
package app.core;

public final class EncryptedStrings {

    private EncryptedStrings() {
    }

    /** Token for EncryptedStrings.get(id). */
    public static String get(int id) {
        return HiddenStrings.token(id);
    }

    /** EncryptedStrings.register(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void register(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }
}
