/*
 * Declares OPTION_001 through OPTION_110, one hundred and ten int constants that all equal 0. The
 * class is final and has a private constructor, so it holds values only. The static block passes
 * the class and 72 to StringTable.init when the class is initialized.
 */
package app.core;

public final class OptionCodes {
    /**
     * This is the only constructor, so no code outside the class can create an instance, and the
     * final modifier rules out subclasses.
     */
    private OptionCodes() {
    }
     /**
      * Each constant is a compile-time constant, so javac copies the 0 into every class that reads
      * it. A changed value reaches callers only after they are recompiled. Reading a constant also
      * does not initialize OptionCodes, so the static block does not run on such a read.
      */
     public static final int OPTION_001 = 0;
     /**
      * Every value is 0, so two of these names cannot both be case labels in one switch, because
      * the compiler rejects the duplicate label. Likewise, == cannot tell any two of them apart.
      */
     public static final int OPTION_002 = 0;
     public static final int OPTION_003 = 0;
     public static final int OPTION_004 = 0;
     public static final int OPTION_005 = 0;
     public static final int OPTION_006 = 0;
     public static final int OPTION_007 = 0;
     public static final int OPTION_008 = 0;
     public static final int OPTION_009 = 0;
     public static final int OPTION_010 = 0;
     public static final int OPTION_011 = 0;
     public static final int OPTION_012 = 0;
     public static final int OPTION_013 = 0;
     public static final int OPTION_014 = 0;
     public static final int OPTION_015 = 0;
     public static final int OPTION_016 = 0;
     public static final int OPTION_017 = 0;
     public static final int OPTION_018 = 0;
     public static final int OPTION_019 = 0;
     public static final int OPTION_020 = 0;
     public static final int OPTION_021 = 0;
     public static final int OPTION_022 = 0;
     public static final int OPTION_023 = 0;
     public static final int OPTION_024 = 0;
     public static final int OPTION_025 = 0;
     public static final int OPTION_026 = 0;
     public static final int OPTION_027 = 0;
     public static final int OPTION_028 = 0;
     public static final int OPTION_029 = 0;
     public static final int OPTION_030 = 0;
     public static final int OPTION_031 = 0;
     public static final int OPTION_032 = 0;
     public static final int OPTION_033 = 0;
     public static final int OPTION_034 = 0;
     public static final int OPTION_035 = 0;
     public static final int OPTION_036 = 0;
     public static final int OPTION_037 = 0;
     public static final int OPTION_038 = 0;
     public static final int OPTION_039 = 0;
     public static final int OPTION_040 = 0;
     public static final int OPTION_041 = 0;
     public static final int OPTION_042 = 0;
     public static final int OPTION_043 = 0;
     public static final int OPTION_044 = 0;
     public static final int OPTION_045 = 0;
     public static final int OPTION_046 = 0;
     public static final int OPTION_047 = 0;
     public static final int OPTION_048 = 0;
     public static final int OPTION_049 = 0;
     public static final int OPTION_050 = 0;
     public static final int OPTION_051 = 0;
     public static final int OPTION_052 = 0;
     public static final int OPTION_053 = 0;
     public static final int OPTION_054 = 0;
     public static final int OPTION_055 = 0;
     public static final int OPTION_056 = 0;
     public static final int OPTION_057 = 0;
     public static final int OPTION_058 = 0;
     public static final int OPTION_059 = 0;
     public static final int OPTION_060 = 0;
     public static final int OPTION_061 = 0;
     public static final int OPTION_062 = 0;
     public static final int OPTION_063 = 0;
     public static final int OPTION_064 = 0;
     public static final int OPTION_065 = 0;
     public static final int OPTION_066 = 0;
     public static final int OPTION_067 = 0;
     public static final int OPTION_068 = 0;
     public static final int OPTION_069 = 0;
     public static final int OPTION_070 = 0;
     public static final int OPTION_071 = 0;
     public static final int OPTION_072 = 0;
     public static final int OPTION_073 = 0;
     public static final int OPTION_074 = 0;
     public static final int OPTION_075 = 0;
     public static final int OPTION_076 = 0;
     public static final int OPTION_077 = 0;
     public static final int OPTION_078 = 0;
     public static final int OPTION_079 = 0;
     public static final int OPTION_080 = 0;
     public static final int OPTION_081 = 0;
     public static final int OPTION_082 = 0;
     public static final int OPTION_083 = 0;
     public static final int OPTION_084 = 0;
     public static final int OPTION_085 = 0;
     public static final int OPTION_086 = 0;
     public static final int OPTION_087 = 0;
     public static final int OPTION_088 = 0;
     public static final int OPTION_089 = 0;
     public static final int OPTION_090 = 0;
     public static final int OPTION_091 = 0;
     public static final int OPTION_092 = 0;
     public static final int OPTION_093 = 0;
     public static final int OPTION_094 = 0;
     public static final int OPTION_095 = 0;
     public static final int OPTION_096 = 0;
     public static final int OPTION_097 = 0;
     public static final int OPTION_098 = 0;
     public static final int OPTION_099 = 0;
     public static final int OPTION_100 = 0;
     public static final int OPTION_101 = 0;
     public static final int OPTION_102 = 0;
     public static final int OPTION_103 = 0;
     public static final int OPTION_104 = 0;
     public static final int OPTION_105 = 0;
     public static final int OPTION_106 = 0;
     public static final int OPTION_107 = 0;
     public static final int OPTION_108 = 0;
     public static final int OPTION_109 = 0;
     /**
      * The last of a gapless run numbered from 001 to 110 with three digits, so the next name
      * would be OPTION_111.
      */
     public static final int OPTION_110 = 0;

    static {
        // Runs once, when the class is initialized through a trigger such as reflection or
        // Class.forName, not on a read of a constant above.
        StringTable.init(OptionCodes.class, 72);
    }


}
