/*
 * Holder of 29 public int constants, each declared as 0. Its static initializer calls
 * StringTable.initConstants with this class and 109 when the class initializes.
 */
package app.core;

public final class FlagSet {
    public static final int FLAG_1 = 0;
    public static final int FLAG_2 = 0;
    public static final int FLAG_3 = 0;
    public static final int FLAG_4 = 0;
    public static final int FLAG_5 = 0;
    public static final int FLAG_6 = 0;
    public static final int FLAG_7 = 0;
    public static final int FLAG_8 = 0;
    public static final int FLAG_9 = 0;
    public static final int FLAG_10 = 0;
    public static final int FLAG_11 = 0;
    public static final int FLAG_12 = 0;
    public static final int FLAG_13 = 0;
    public static final int FLAG_14 = 0;
    public static final int FLAG_15 = 0;
    public static final int FLAG_16 = 0;
    public static final int FLAG_17 = 0;
    public static final int FLAG_18 = 0;
    public static final int FLAG_19 = 0;
    public static final int FLAG_20 = 0;
    public static final int FLAG_21 = 0;
    public static final int FLAG_22 = 0;
    public static final int FLAG_23 = 0;
    public static final int FLAG_24 = 0;
    public static final int FLAG_25 = 0;
    public static final int FLAG_26 = 0;
    public static final int FLAG_27 = 0;
    public static final int FLAG_28 = 0;
    public static final int FLAG_29 = 0;

    static {
        // Runs once, during class initialization of FlagSet.
        StringTable.initConstants(FlagSet.class, 109);
    }

    /**
     * Private constructor; the class is used only through its static members.
     */
    private FlagSet() {
    }
}
