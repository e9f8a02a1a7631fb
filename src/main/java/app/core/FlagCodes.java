/*
 * Seven int constants, FLAG_1 to FLAG_7, all 0, in a class that cannot be instantiated and
 * registers with StringTable on initialization.
 */
package app.core;

public final class FlagCodes {
    private FlagCodes() {
        /* ensure non-instantiability */
    }


    public static final int FLAG_1 = 0;
    public static final int FLAG_2 = 0;
    public static final int FLAG_3 = 0;
    public static final int FLAG_4 = 0;
    public static final int FLAG_5 = 0;
    public static final int FLAG_6 = 0;
    public static final int FLAG_7 = 0;

    static {
        StringTable.init(FlagCodes.class, 297);
    }

}
