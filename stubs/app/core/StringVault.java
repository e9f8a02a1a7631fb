/*
 * Stand-in for app.core.StringVault, a hidden-string table. The real table is not in the first
 * commit: nothing is decoded here. Here a lookup by int id returns an opaque token made from the
 * id. See HiddenStrings for the token form and the "hidden.strings" setting.
 */
package app.core;

public final class StringVault {

    private StringVault() {
    }

    /** Token for StringVault.decode(id). */
    public static String decode(int id) {
        return HiddenStrings.token(id);
    }
}
