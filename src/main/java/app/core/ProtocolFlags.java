/*
 * Class that cannot be instantiated and holds 195 int constants, FLAG_1 through FLAG_195. Every
 * one of them equals 0. Combining any of them with bitwise OR still gives 0, and testing one with
 * AND is always false. Its only behaviour is a StringTable.init call, made once when the class is
 * initialized.
 */
package app.core;

public final class ProtocolFlags
{
    static
    {
        // Runs once, when the JVM first initializes the class, passing this class and a fixed
        // count to StringTable.init.
        StringTable.init(ProtocolFlags.class, 80);
    }

    /**
     * The private constructor stops instances from being created, so the class only serves its
     * constants and its static setup.
     */
    private ProtocolFlags()
    {
    }

    /**
     * Each flag is a compile-time constant 0 that is inlined into callers. Reading one does not
     * initialize this class or run the StringTable.init above. For example, FLAG_1 | FLAG_2 is 0,
     * so a mask built from these flags cannot mark any state. Two of them in the same switch are
     * duplicate case labels and will not compile. Changing a value requires recompiling every
     * class that reads it.
     */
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
    public static final int FLAG_39 = 0;
    public static final int FLAG_40 = 0;
    public static final int FLAG_41 = 0;
    public static final int FLAG_42 = 0;
    public static final int FLAG_43 = 0;
    public static final int FLAG_44 = 0;
    public static final int FLAG_45 = 0;
    public static final int FLAG_46 = 0;
    public static final int FLAG_47 = 0;
    public static final int FLAG_48 = 0;
    public static final int FLAG_49 = 0;
    public static final int FLAG_50 = 0;
    public static final int FLAG_51 = 0;
    public static final int FLAG_52 = 0;
    public static final int FLAG_53 = 0;
    public static final int FLAG_54 = 0;
    public static final int FLAG_55 = 0;
    public static final int FLAG_56 = 0;
    public static final int FLAG_57 = 0;
    public static final int FLAG_58 = 0;
    public static final int FLAG_59 = 0;
    public static final int FLAG_60 = 0;
    public static final int FLAG_61 = 0;
    public static final int FLAG_62 = 0;
    public static final int FLAG_63 = 0;
    public static final int FLAG_64 = 0;
    public static final int FLAG_65 = 0;
    public static final int FLAG_66 = 0;
    public static final int FLAG_67 = 0;
    public static final int FLAG_68 = 0;
    public static final int FLAG_69 = 0;
    public static final int FLAG_70 = 0;
    public static final int FLAG_71 = 0;
    public static final int FLAG_72 = 0;
    public static final int FLAG_73 = 0;
    public static final int FLAG_74 = 0;
    public static final int FLAG_75 = 0;
    public static final int FLAG_76 = 0;
    public static final int FLAG_77 = 0;
    public static final int FLAG_78 = 0;
    public static final int FLAG_79 = 0;
    public static final int FLAG_80 = 0;
    public static final int FLAG_81 = 0;
    public static final int FLAG_82 = 0;
    public static final int FLAG_83 = 0;
    public static final int FLAG_84 = 0;
    public static final int FLAG_85 = 0;
    public static final int FLAG_86 = 0;
    public static final int FLAG_87 = 0;
    public static final int FLAG_88 = 0;
    public static final int FLAG_89 = 0;
    public static final int FLAG_90 = 0;
    public static final int FLAG_91 = 0;
    public static final int FLAG_92 = 0;
    public static final int FLAG_93 = 0;
    public static final int FLAG_94 = 0;
    public static final int FLAG_95 = 0;
    public static final int FLAG_96 = 0;
    public static final int FLAG_97 = 0;
    public static final int FLAG_98 = 0;
    public static final int FLAG_99 = 0;
    public static final int FLAG_100 = 0;
    public static final int FLAG_101 = 0;
    public static final int FLAG_102 = 0;
    public static final int FLAG_103 = 0;
    public static final int FLAG_104 = 0;
    public static final int FLAG_105 = 0;
    public static final int FLAG_106 = 0;
    public static final int FLAG_107 = 0;
    public static final int FLAG_108 = 0;
    public static final int FLAG_109 = 0;
    public static final int FLAG_110 = 0;
    public static final int FLAG_111 = 0;
    public static final int FLAG_112 = 0;
    public static final int FLAG_113 = 0;
    public static final int FLAG_114 = 0;
    public static final int FLAG_115 = 0;
    public static final int FLAG_116 = 0;
    public static final int FLAG_117 = 0;
    public static final int FLAG_118 = 0;
    public static final int FLAG_119 = 0;
    public static final int FLAG_120 = 0;
    public static final int FLAG_121 = 0;
    public static final int FLAG_122 = 0;
    public static final int FLAG_123 = 0;
    public static final int FLAG_124 = 0;
    public static final int FLAG_125 = 0;
    public static final int FLAG_126 = 0;
    public static final int FLAG_127 = 0;
    public static final int FLAG_128 = 0;
    public static final int FLAG_129 = 0;
    public static final int FLAG_130 = 0;
    public static final int FLAG_131 = 0;
    public static final int FLAG_132 = 0;
    public static final int FLAG_133 = 0;
    public static final int FLAG_134 = 0;
    public static final int FLAG_135 = 0;
    public static final int FLAG_136 = 0;
    public static final int FLAG_137 = 0;
    public static final int FLAG_138 = 0;
    public static final int FLAG_139 = 0;
    public static final int FLAG_140 = 0;
    public static final int FLAG_141 = 0;
    public static final int FLAG_142 = 0;
    public static final int FLAG_143 = 0;
    public static final int FLAG_144 = 0;
    public static final int FLAG_145 = 0;
    public static final int FLAG_146 = 0;
    public static final int FLAG_147 = 0;
    public static final int FLAG_148 = 0;
    public static final int FLAG_149 = 0;
    public static final int FLAG_150 = 0;
    public static final int FLAG_151 = 0;
    public static final int FLAG_152 = 0;
    public static final int FLAG_153 = 0;
    public static final int FLAG_154 = 0;
    public static final int FLAG_155 = 0;
    public static final int FLAG_156 = 0;
    public static final int FLAG_157 = 0;
    public static final int FLAG_158 = 0;
    public static final int FLAG_159 = 0;
    public static final int FLAG_160 = 0;
    public static final int FLAG_161 = 0;
    public static final int FLAG_162 = 0;
    public static final int FLAG_163 = 0;
    public static final int FLAG_164 = 0;
    public static final int FLAG_165 = 0;
    public static final int FLAG_166 = 0;
    public static final int FLAG_167 = 0;
    public static final int FLAG_168 = 0;
    public static final int FLAG_169 = 0;
    public static final int FLAG_170 = 0;
    public static final int FLAG_171 = 0;
    public static final int FLAG_172 = 0;
    public static final int FLAG_173 = 0;
    public static final int FLAG_174 = 0;
    public static final int FLAG_175 = 0;
    public static final int FLAG_176 = 0;
    public static final int FLAG_177 = 0;
    public static final int FLAG_178 = 0;
    public static final int FLAG_179 = 0;
    public static final int FLAG_180 = 0;
    public static final int FLAG_181 = 0;
    public static final int FLAG_182 = 0;
    public static final int FLAG_183 = 0;
    public static final int FLAG_184 = 0;
    public static final int FLAG_185 = 0;
    public static final int FLAG_186 = 0;
    public static final int FLAG_187 = 0;
    public static final int FLAG_188 = 0;
    public static final int FLAG_189 = 0;
    public static final int FLAG_190 = 0;
    public static final int FLAG_191 = 0;
    public static final int FLAG_192 = 0;
    public static final int FLAG_193 = 0;
    public static final int FLAG_194 = 0;
    public static final int FLAG_195 = 0;
}
