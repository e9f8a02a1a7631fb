/*
 * Stand-in for app.core.efjll (obfuscated name), the hidden-string table: eyijj(id) lookups,
 * obpci(Class, id) field loading. The real table is not in the first commit: nothing is decoded
 * here. Here a lookup by int id returns an opaque token made from the id and a (Class, id) call
 * fills that class's null, non-final static String fields with tokens. See HiddenStrings for the
 * token form and the "hidden.strings" setting.
 */
package app.core;

public final class efjll {

    private efjll() {
    }

    /** Token for efjll.eyijj(id). */
    public static String eyijj(int id) {
        return HiddenStrings.token(id);
    }

    /** efjll.obpci(Class, id): fills the class's null, non-final static String fields with tokens. */
    public static void obpci(Class<?> cls, int id) {
        HiddenStrings.fillFields(cls, id);
    }
}
