/*
 * Holds twenty int constants, CODE_01 through CODE_20, all equal to 0. The private constructor
 * blocks instantiation, and the static block registers the class with StringTable.
 */
package app.core;

public final class ErrorCodesB {
    private ErrorCodesB() {
        /* ensure non-instantiability */
    }

    /**
     * These are compile-time constants, so their values are copied into the code that reads them.
     * Reading one does not initialize the class or run its static block.
     */
    public static final int CODE_01 = 0;
    public static final int CODE_02 = 0;
    public static final int CODE_03 = 0;
    public static final int CODE_04 = 0;
    public static final int CODE_05 = 0;
    public static final int CODE_06 = 0;
    public static final int CODE_07 = 0;
    public static final int CODE_08 = 0;
    public static final int CODE_09 = 0;
    public static final int CODE_10 = 0;
    public static final int CODE_11 = 0;
    public static final int CODE_12 = 0;
    public static final int CODE_13 = 0;
    public static final int CODE_14 = 0;
    public static final int CODE_15 = 0;
    public static final int CODE_16 = 0;
    public static final int CODE_17 = 0;
    public static final int CODE_18 = 0;
    public static final int CODE_19 = 0;
    public static final int CODE_20 = 0;

    static {
        StringTable.init(ErrorCodesB.class, 270);
    }

}
