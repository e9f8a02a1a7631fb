/*
 * Holds a block of named int constants; the private constructor keeps the class from being
 * instantiated, and the static block passes the class to StringPool.init when the class is
 * initialised.
 */
package app.core;

public final class FlagsB
{
    private FlagsB() { }
    static { StringPool.init(FlagsB.class, 40); }


    /**
     * Each FLAG_ field is a compile-time constant, so the Java compiler copies its value into
     * every class that reads it; after changing a value here, recompile every class that uses it
     * or it keeps the old value. Under the Java language rules, reading such a constant does not
     * initialise this class, so those reads alone do not run the StringPool.init call.
     */
    public static final int FLAG_001 = 0;

    public static final int FLAG_002 = 0;

    public static final int FLAG_003 = 0;

    public static final int FLAG_004 = 0;

    public static final int FLAG_005 = 0;

    public static final int FLAG_006 = 0;

    public static final int FLAG_007 = 0;

    public static final int FLAG_008 = 0;

    public static final int FLAG_009 = 0;

    public static final int FLAG_010 = 0;

    public static final int FLAG_011 = 0;

    public static final int FLAG_012 = 0;

    public static final int FLAG_013 = 0;

    public static final int FLAG_014 = 0;

    public static final int FLAG_015 = 0;

    public static final int FLAG_016 = 0;

    public static final int FLAG_017 = 0;

    public static final int FLAG_018 = 0;

    public static final int FLAG_019 = 0;

    public static final int FLAG_020 = 0;

    public static final int FLAG_021 = 0;

    public static final int FLAG_022 = 0;

    public static final int FLAG_023 = 0;

    public static final int FLAG_024 = 0;

    public static final int FLAG_025 = 0;

    public static final int FLAG_026 = 0;

    public static final int FLAG_027 = 0;

    public static final int FLAG_028 = 0;

    public static final int FLAG_029 = 0;

    public static final int FLAG_030 = 0;

    public static final int FLAG_031 = 0;

    public static final int FLAG_032 = 0;

    public static final int FLAG_033 = 0;

    public static final int FLAG_034 = 0;

    public static final int FLAG_035 = 0;

    public static final int FLAG_036 = 0;

    public static final int FLAG_037 = 0;

    public static final int FLAG_038 = 0;

    public static final int FLAG_039 = 0;

    public static final int FLAG_040 = 0;

    public static final int FLAG_041 = 0;

    public static final int FLAG_042 = 0;

    public static final int FLAG_043 = 0;

    public static final int FLAG_044 = 0;

    public static final int FLAG_045 = 0;

    public static final int FLAG_046 = 0;

    public static final int FLAG_047 = 0;

    public static final int FLAG_048 = 0;

    public static final int FLAG_049 = 0;

    public static final int FLAG_050 = 0;

    public static final int FLAG_051 = 0;

    public static final int FLAG_052 = 0;

    public static final int FLAG_053 = 0;

    public static final int FLAG_054 = 0;

    public static final int FLAG_055 = 0;

    public static final int FLAG_056 = 0;

    public static final int FLAG_057 = 0;

    public static final int FLAG_058 = 0;

    public static final int FLAG_059 = 0;

    public static final int FLAG_060 = 0;

    public static final int FLAG_061 = 0;

    public static final int FLAG_062 = 0;

    public static final int FLAG_063 = 0;

    public static final int FLAG_064 = 0;

    public static final int FLAG_065 = 0;

    public static final int FLAG_066 = 0;

    public static final int FLAG_067 = 0;

    public static final int FLAG_068 = 0;

    public static final int FLAG_069 = 0;

    public static final int FLAG_070 = 0;

    public static final int FLAG_071 = 0;

    public static final int FLAG_072 = 0;

    public static final int FLAG_073 = 0;

    public static final int FLAG_074 = 0;

    public static final int FLAG_075 = 0;

    public static final int FLAG_076 = 0;

    public static final int FLAG_077 = 0;

    public static final int FLAG_078 = 0;

    public static final int FLAG_079 = 0;

    public static final int FLAG_080 = 0;

    public static final int FLAG_081 = 0;

    public static final int FLAG_082 = 0;

    public static final int FLAG_083 = 0;

    public static final int FLAG_084 = 0;

    public static final int FLAG_085 = 0;

    public static final int FLAG_086 = 0;

    public static final int FLAG_087 = 0;

    public static final int FLAG_088 = 0;

    public static final int FLAG_089 = 0;

    public static final int FLAG_090 = 0;

    public static final int FLAG_091 = 0;

    public static final int FLAG_092 = 0;

    public static final int FLAG_093 = 0;

    public static final int FLAG_094 = 0;

    public static final int FLAG_095 = 0;

    public static final int FLAG_096 = 0;

    public static final int FLAG_097 = 0;

    public static final int FLAG_098 = 0;

    public static final int FLAG_099 = 0;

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

    public static final int FLAG_196 = 0;

    public static final int FLAG_197 = 0;

    public static final int FLAG_198 = 0;

    public static final int FLAG_199 = 0;

    public static final int FLAG_200 = 0;

    public static final int FLAG_201 = 0;

    public static final int FLAG_202 = 0;

    public static final int FLAG_203 = 0;

    public static final int FLAG_204 = 0;

    public static final int FLAG_205 = 0;

    public static final int FLAG_206 = 0;

    public static final int FLAG_207 = 0;

    public static final int FLAG_208 = 0;

    public static final int FLAG_209 = 0;

    public static final int FLAG_210 = 0;
}
