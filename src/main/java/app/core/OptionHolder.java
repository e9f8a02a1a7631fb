/*
 * Holder of 47 public int constants, each declared as 0. Its static initializer calls
 * StringTable.initConstants with this class and 116 when the class initializes. The private
 * constructor keeps the class from being instantiated from outside, so its members are reached
 * only as static fields.
 */
package app.core;

public final class OptionHolder {
    public static final int OPTION_1 = 0;
    public static final int OPTION_2 = 0;
    public static final int OPTION_3 = 0;
    public static final int OPTION_4 = 0;
    public static final int OPTION_5 = 0;
    public static final int OPTION_6 = 0;
    public static final int OPTION_7 = 0;
    public static final int OPTION_8 = 0;
    public static final int OPTION_9 = 0;
    public static final int OPTION_10 = 0;
    public static final int OPTION_11 = 0;
    public static final int OPTION_12 = 0;
    public static final int OPTION_13 = 0;
    public static final int OPTION_14 = 0;
    public static final int OPTION_15 = 0;
    public static final int OPTION_16 = 0;
    public static final int OPTION_17 = 0;
    public static final int OPTION_18 = 0;
    public static final int OPTION_19 = 0;
    public static final int OPTION_20 = 0;
    public static final int OPTION_21 = 0;
    public static final int OPTION_22 = 0;
    public static final int OPTION_23 = 0;
    public static final int OPTION_24 = 0;
    public static final int OPTION_25 = 0;
    public static final int OPTION_26 = 0;
    public static final int OPTION_27 = 0;
    public static final int OPTION_28 = 0;
    public static final int OPTION_29 = 0;
    public static final int OPTION_30 = 0;
    public static final int OPTION_31 = 0;
    public static final int OPTION_32 = 0;
    public static final int OPTION_33 = 0;
    public static final int OPTION_34 = 0;
    public static final int OPTION_35 = 0;
    public static final int OPTION_36 = 0;
    public static final int OPTION_37 = 0;
    public static final int OPTION_38 = 0;
    public static final int OPTION_39 = 0;
    public static final int OPTION_40 = 0;
    public static final int OPTION_41 = 0;
    public static final int OPTION_42 = 0;
    public static final int OPTION_43 = 0;
    public static final int OPTION_44 = 0;
    public static final int OPTION_45 = 0;
    public static final int OPTION_46 = 0;
    public static final int OPTION_47 = 0;

    static {
        // Runs once, during class initialization of OptionHolder.
        StringTable.initConstants(OptionHolder.class, 116);
    }

    /**
     * Private constructor; the class holds only static members.
     */
    private OptionHolder() {
    }
}
