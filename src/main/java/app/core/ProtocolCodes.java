/*
 * Class that cannot be instantiated and holds 98 int constants, CODE_1 through CODE_98. Every one
 * of them equals 0, so no two can be told apart by value. Its only behaviour is a StringTable.init
 * call, made once when the class is initialized.
 */
package app.core;

public final class ProtocolCodes
{
    static
    {
        // Runs once, when the JVM first initializes the class, passing this class and a fixed
        // count to StringTable.init.
        StringTable.init(ProtocolCodes.class, 45);
    }

    /**
     * The private constructor stops instances from being created, so the class only serves its
     * constants and its static setup.
     */
    private ProtocolCodes()
    {
    }

    /**
     * All of these are compile-time constants equal to 0, so callers get the literal 0 inlined.
     * Reading one does not initialize this class or run the StringTable.init above. Two of them in
     * the same switch are duplicate case labels and will not compile. To change a value, recompile
     * every class that reads it, since old callers keep the inlined 0.
     */
    public static final int CODE_1 = 0;
    public static final int CODE_2 = 0;
    public static final int CODE_3 = 0;
    public static final int CODE_4 = 0;
    public static final int CODE_5 = 0;
    public static final int CODE_6 = 0;
    public static final int CODE_7 = 0;
    public static final int CODE_8 = 0;
    public static final int CODE_9 = 0;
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
    public static final int CODE_21 = 0;
    public static final int CODE_22 = 0;
    public static final int CODE_23 = 0;
    public static final int CODE_24 = 0;
    public static final int CODE_25 = 0;
    public static final int CODE_26 = 0;
    public static final int CODE_27 = 0;
    public static final int CODE_28 = 0;
    public static final int CODE_29 = 0;
    public static final int CODE_30 = 0;
    public static final int CODE_31 = 0;
    public static final int CODE_32 = 0;
    public static final int CODE_33 = 0;
    public static final int CODE_34 = 0;
    public static final int CODE_35 = 0;
    public static final int CODE_36 = 0;
    public static final int CODE_37 = 0;
    public static final int CODE_38 = 0;
    public static final int CODE_39 = 0;
    public static final int CODE_40 = 0;
    public static final int CODE_41 = 0;
    public static final int CODE_42 = 0;
    public static final int CODE_43 = 0;
    public static final int CODE_44 = 0;
    public static final int CODE_45 = 0;
    public static final int CODE_46 = 0;
    public static final int CODE_47 = 0;
    public static final int CODE_48 = 0;
    public static final int CODE_49 = 0;
    public static final int CODE_50 = 0;
    public static final int CODE_51 = 0;
    public static final int CODE_52 = 0;
    public static final int CODE_53 = 0;
    public static final int CODE_54 = 0;
    public static final int CODE_55 = 0;
    public static final int CODE_56 = 0;
    public static final int CODE_57 = 0;
    public static final int CODE_58 = 0;
    public static final int CODE_59 = 0;
    public static final int CODE_60 = 0;
    public static final int CODE_61 = 0;
    public static final int CODE_62 = 0;
    public static final int CODE_63 = 0;
    public static final int CODE_64 = 0;
    public static final int CODE_65 = 0;
    public static final int CODE_66 = 0;
    public static final int CODE_67 = 0;
    public static final int CODE_68 = 0;
    public static final int CODE_69 = 0;
    public static final int CODE_70 = 0;
    public static final int CODE_71 = 0;
    public static final int CODE_72 = 0;
    public static final int CODE_73 = 0;
    public static final int CODE_74 = 0;
    public static final int CODE_75 = 0;
    public static final int CODE_76 = 0;
    public static final int CODE_77 = 0;
    public static final int CODE_78 = 0;
    public static final int CODE_79 = 0;
    public static final int CODE_80 = 0;
    public static final int CODE_81 = 0;
    public static final int CODE_82 = 0;
    public static final int CODE_83 = 0;
    public static final int CODE_84 = 0;
    public static final int CODE_85 = 0;
    public static final int CODE_86 = 0;
    public static final int CODE_87 = 0;
    public static final int CODE_88 = 0;
    public static final int CODE_89 = 0;
    public static final int CODE_90 = 0;
    public static final int CODE_91 = 0;
    public static final int CODE_92 = 0;
    public static final int CODE_93 = 0;
    public static final int CODE_94 = 0;
    public static final int CODE_95 = 0;
    public static final int CODE_96 = 0;
    public static final int CODE_97 = 0;
    public static final int CODE_98 = 0;
}
