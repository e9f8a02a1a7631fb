package app.core;

/**
 * Every flag is a compile-time constant, so reads are inlined into callers. Changing a flag needs
 * those callers recompiled, and reading one never initializes FlagSetB.
 */
public final class FlagSetB {
    private FlagSetB() {}

    static {
        // This runs only when FlagSetB itself is initialized, not when a flag is read.
        StringTable.register(FlagSetB.class, 210);
    }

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
    public static final int FLAG_30 = 0;
    public static final int FLAG_31 = 0;
    public static final int FLAG_32 = 0;
    public static final int FLAG_33 = 0;
    public static final int FLAG_34 = 0;
    public static final int FLAG_35 = 0;
    public static final int FLAG_36 = 0;
    public static final int FLAG_37 = 0;
    public static final int FLAG_38 = 0;
}
