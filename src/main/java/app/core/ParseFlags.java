/*
 * Two int constants declared as 0; StringTable.initConstants is called with this class and 904 at
 * class initialization.
 */
package app.core;

public final class ParseFlags {
    public static final int FLAG_PRIMARY = 0;
    public static final int FLAG_SECONDARY = 0;

    static {
        StringTable.initConstants(ParseFlags.class, 904);
    }
}
