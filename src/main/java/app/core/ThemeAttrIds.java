/*
 * Holds only constants and a private constructor: int index values, and int arrays of hexadecimal
 * ids. Every array is in ascending numeric order, and where both kinds appear the 0x0101 ids come
 * before the 0x7f04 ids. A caller picks an id by reading an array at an index constant, so a
 * constant means something only against an array long enough to hold that index. Index constants
 * run from 0 to 124 and repeat freely, and many ids sit in several arrays at different positions.
 * The int constants are compile-time constants, which Java copies into the classes that read them,
 * so changing a value needs those classes recompiled.
 */
package app.core;

// Styleable attribute id arrays and the indices into them.
public final class ThemeAttrIds {

    /**
     * 61 is past the end of every array except themeAttrsLarge, which has 125 entries and so
     * accepts indices 0 to 124.
     */
    public static final int ATTR_001 = 61;

    public static final int ATTR_002 = 3;

    /**
     * Against themeAttrsLarge, 110 selects 0x7f04026b: the first 98 entries end at 0x7f0401ff,
     * index 98 is 0x7f040200, and twelve more steps land on 0x7f04026b.
     */
    public static final int ATTR_003 = 110;

    public static final int ATTR_004 = 2;

    public static final int ATTR_005 = 112;

    public static final int ATTR_006 = 71;

    public static final int ATTR_007 = 6;

    public static final int ATTR_008 = 23;

    public static final int ATTR_009 = 1;

    public static final int ATTR_010 = 1;

    public static final int ATTR_011 = 6;

    public static final int ATTR_012 = 25;

    public static final int ATTR_013 = 76;

    public static final int ATTR_014 = 52;

    public static final int ATTR_015 = 39;

    public static final int ATTR_016 = 23;

    public static final int ATTR_017 = 3;

    public static final int ATTR_018 = 3;

    public static final int ATTR_019 = 11;

    public static final int ATTR_020 = 5;

    /**
     * Index 0 picks the first and smallest id of an array, for example 0x7f040035 in
     * themeAttrsMain, and it is the only index valid for the one-entry arrays.
     */
    public static final int ATTR_021 = 0;

    public static final int ATTR_022 = 7;

    public static final int ATTR_023 = 4;

    public static final int ATTR_024 = 2;

    public static final int ATTR_025 = 11;

    public static final int ATTR_026 = 24;

    public static final int ATTR_027 = 6;

    public static final int ATTR_028 = 10;

    public static final int ATTR_029 = 4;

    public static final int ATTR_030 = 18;

    public static final int ATTR_031 = 7;

    /**
     * 29 is the last index of themeAttrsBulk, whose 30 entries end at 0x7f040268, but it is one
     * past the end of themeAttrsMain's 29 entries.
     */
    public static final int ATTR_032 = 29;

    public static final int ATTR_033 = 6;

    public static final int ATTR_034 = 1;

    public static final int ATTR_035 = 90;

    public static final int ATTR_036 = 15;

    /**
     * 123 fits only themeAttrsLarge, where it selects the next-to-last id, 0x7f040282.
     */
    public static final int ATTR_037 = 123;

    public static final int ATTR_038 = 118;

    public static final int ATTR_039 = 3;

    public static final int ATTR_040 = 121;

    public static final int ATTR_041 = 13;

    public static final int ATTR_042 = 0;

    public static final int ATTR_043 = 19;

    public static final int ATTR_044 = 15;

    public static final int ATTR_045 = 5;

    public static final int ATTR_046 = 4;

    public static final int ATTR_047 = 14;

    public static final int ATTR_048 = 18;

    public static final int ATTR_049 = 48;

    public static final int ATTR_050 = 7;

    public static final int ATTR_051 = 94;

    public static final int ATTR_052 = 6;

    public static final int ATTR_053 = 1;

    public static final int ATTR_054 = 1;

    public static final int ATTR_055 = 77;

    public static final int ATTR_056 = 16;

    public static final int ATTR_057 = 19;

    public static final int ATTR_058 = 15;

    public static final int ATTR_059 = 30;

    public static final int ATTR_060 = 16;

    public static final int ATTR_061 = 9;

    public static final int ATTR_062 = 6;

    public static final int ATTR_063 = 1;

    public static final int ATTR_064 = 11;

    public static final int ATTR_065 = 0;

    public static final int ATTR_066 = 46;

    public static final int ATTR_067 = 19;

    public static final int ATTR_068 = 1;

    public static final int ATTR_069 = 7;

    public static final int ATTR_070 = 5;

    public static final int ATTR_071 = 15;

    public static final int ATTR_072 = 55;

    public static final int ATTR_073 = 9;

    public static final int ATTR_074 = 16;

    /**
     * 22 is the last index of themeAttrsExtended, whose 23 entries end at 0x7f04026f, and it is
     * also in range for themeAttrsMain, themeAttrsBulk and themeAttrsLarge.
     */
    public static final int ATTR_075 = 22;

    public static final int ATTR_076 = 119;

    public static final int ATTR_077 = 1;

    public static final int ATTR_078 = 4;

    public static final int ATTR_079 = 35;

    public static final int ATTR_080 = 1;

    public static final int ATTR_081 = 0;

    public static final int ATTR_082 = 80;

    public static final int ATTR_083 = 4;

    public static final int ATTR_084 = 6;

    public static final int ATTR_085 = 111;

    public static final int ATTR_086 = 0;

    public static final int ATTR_087 = 11;

    public static final int ATTR_088 = 4;

    public static final int ATTR_089 = 6;

    public static final int ATTR_090 = 68;

    public static final int ATTR_091 = 18;

    public static final int ATTR_092 = 1;

    public static final int ATTR_093 = 103;

    public static final int ATTR_094 = 10;

    public static final int ATTR_095 = 41;

    public static final int ATTR_096 = 0;

    public static final int ATTR_097 = 3;

    public static final int ATTR_098 = 3;

    public static final int ATTR_099 = 4;

    public static final int ATTR_100 = 47;

    public static final int ATTR_101 = 5;

    public static final int ATTR_102 = 6;

    public static final int ATTR_103 = 0;

    public static final int ATTR_104 = 79;

    public static final int ATTR_105 = 8;

    public static final int ATTR_106 = 22;

    public static final int ATTR_107 = 3;

    public static final int ATTR_108 = 3;

    public static final int ATTR_109 = 5;

    public static final int ATTR_110 = 0;

    public static final int ATTR_111 = 10;

    public static final int ATTR_112 = 2;

    public static final int ATTR_113 = 5;

    public static final int ATTR_114 = 0;

    public static final int ATTR_115 = 7;

    public static final int ATTR_116 = 10;

    public static final int ATTR_117 = 6;

    /**
     * 20 is the last index of themeAttrsGroupE and gives 0x7f040253; 21 would run one past its 21
     * entries.
     */
    public static final int ATTR_118 = 20;

    public static final int ATTR_119 = 12;

    public static final int ATTR_120 = 0;

    public static final int ATTR_121 = 20;

    public static final int ATTR_122 = 5;

    public static final int ATTR_123 = 0;

    public static final int ATTR_124 = 58;

    public static final int ATTR_125 = 5;

    public static final int ATTR_126 = 114;

    public static final int ATTR_127 = 8;

    public static final int ATTR_128 = 37;

    public static final int ATTR_129 = 95;

    public static final int ATTR_130 = 117;

    public static final int ATTR_131 = 4;

    public static final int ATTR_132 = 3;

    public static final int ATTR_133 = 4;

    public static final int ATTR_134 = 1;

    public static final int ATTR_135 = 21;

    public static final int ATTR_136 = 93;

    public static final int ATTR_137 = 9;

    public static final int ATTR_138 = 16;

    public static final int ATTR_139 = 3;

    public static final int ATTR_140 = 8;

    public static final int ATTR_141 = 5;

    public static final int ATTR_142 = 3;

    public static final int ATTR_143 = 10;

    public static final int ATTR_144 = 0;

    public static final int ATTR_145 = 3;

    public static final int ATTR_146 = 1;

    public static final int ATTR_147 = 20;

    public static final int ATTR_148 = 66;

    public static final int ATTR_149 = 2;

    public static final int ATTR_150 = 50;

    public static final int ATTR_151 = 15;

    public static final int ATTR_152 = 5;

    public static final int ATTR_153 = 2;

    /**
     * 17 is one past the end of themeAttrsMulti, whose entries stop at index 16, so it fits only
     * the arrays with at least 18 ids: themeAttrsMain, themeAttrsGroupE, themeAttrsExtended,
     * themeAttrsBulk and themeAttrsLarge.
     */
    public static final int ATTR_154 = 17;

    public static final int ATTR_155 = 24;

    public static final int ATTR_156 = 1;

    public static final int ATTR_157 = 1;

    public static final int ATTR_158 = 109;

    public static final int ATTR_159 = 2;

    public static final int ATTR_160 = 8;

    public static final int ATTR_161 = 1;

    public static final int ATTR_162 = 8;

    public static final int ATTR_163 = 27;

    public static final int ATTR_164 = 0;

    public static final int ATTR_165 = 21;

    public static final int ATTR_166 = 17;

    public static final int ATTR_167 = 6;

    public static final int ATTR_168 = 49;

    public static final int ATTR_169 = 67;

    public static final int ATTR_170 = 3;

    /**
     * In themeAttrsLarge, 108 selects 0x7f04024f, because entries 104 to 107 are 0x7f040249
     * through 0x7f04024c and the next id is 0x7f04024f.
     */
    public static final int ATTR_171 = 108;

    public static final int ATTR_172 = 3;

    public static final int ATTR_173 = 105;

    public static final int ATTR_174 = 1;

    public static final int ATTR_175 = 56;

    public static final int ATTR_176 = 5;

    public static final int ATTR_177 = 13;

    public static final int ATTR_178 = 20;

    public static final int ATTR_179 = 0;

    public static final int ATTR_180 = 19;

    public static final int ATTR_181 = 13;

    public static final int ATTR_182 = 9;

    public static final int ATTR_183 = 5;

    public static final int ATTR_184 = 12;

    public static final int ATTR_185 = 9;

    /**
     * 16 selects 0x7f040278, the last of themeAttrsMulti's 17 ids, and it is one past the end of
     * androidAttrsBulk.
     */
    public static final int ATTR_186 = 16;

    public static final int ATTR_187 = 26;

    public static final int ATTR_188 = 2;

    public static final int ATTR_189 = 2;

    public static final int ATTR_190 = 75;

    public static final int ATTR_191 = 45;

    public static final int ATTR_192 = 2;

    public static final int ATTR_193 = 0;

    public static final int ATTR_194 = 8;

    public static final int ATTR_195 = 99;

    public static final int ATTR_196 = 65;

    public static final int ATTR_197 = 1;

    public static final int ATTR_198 = 12;

    public static final int ATTR_199 = 53;

    public static final int ATTR_200 = 101;

    public static final int ATTR_201 = 12;

    public static final int ATTR_202 = 1;

    public static final int ATTR_203 = 8;

    public static final int ATTR_204 = 4;

    public static final int ATTR_205 = 13;

    public static final int ATTR_206 = 2;

    public static final int ATTR_207 = 0;

    public static final int ATTR_208 = 3;

    /**
     * 15 is the last index of androidAttrsBulk, which ends with 0x7f040253 just like
     * themeAttrsGroupE; the same id sits at index 15 there and index 20 in the other array.
     */
    public static final int ATTR_209 = 15;

    public static final int ATTR_210 = 4;

    public static final int ATTR_211 = 28;

    public static final int ATTR_212 = 11;

    public static final int ATTR_213 = 42;

    public static final int ATTR_214 = 5;

    public static final int ATTR_215 = 60;

    public static final int ATTR_216 = 0;

    public static final int ATTR_217 = 4;

    public static final int ATTR_218 = 1;

    public static final int ATTR_219 = 7;

    public static final int ATTR_220 = 100;

    public static final int ATTR_221 = 3;

    public static final int ATTR_222 = 4;

    public static final int ATTR_223 = 1;

    public static final int ATTR_224 = 2;

    public static final int ATTR_225 = 2;

    public static final int ATTR_226 = 26;

    public static final int ATTR_227 = 3;

    public static final int ATTR_228 = 4;

    public static final int ATTR_229 = 21;

    public static final int ATTR_230 = 27;

    /**
     * 124 is the largest index constant and the last slot of themeAttrsLarge, 0x7f040283; any
     * value of 125 or more would throw ArrayIndexOutOfBoundsException on every array here.
     */
    public static final int ATTR_231 = 124;

    public static final int ATTR_232 = 11;

    public static final int ATTR_233 = 4;

    public static final int ATTR_234 = 38;

    public static final int ATTR_235 = 92;

    public static final int ATTR_236 = 10;

    public static final int ATTR_237 = 1;

    public static final int ATTR_238 = 8;

    public static final int ATTR_239 = 3;

    public static final int ATTR_240 = 2;

    public static final int ATTR_241 = 20;

    public static final int ATTR_242 = 0;

    public static final int ATTR_243 = 0;

    public static final int ATTR_244 = 4;

    public static final int ATTR_245 = 102;

    public static final int ATTR_246 = 73;

    public static final int ATTR_247 = 1;

    public static final int ATTR_248 = 0;

    public static final int ATTR_249 = 1;

    public static final int ATTR_250 = 31;

    public static final int ATTR_251 = 2;

    public static final int ATTR_252 = 84;

    public static final int ATTR_253 = 107;

    public static final int ATTR_254 = 11;

    public static final int ATTR_255 = 115;

    public static final int ATTR_256 = 2;

    public static final int ATTR_257 = 40;

    public static final int ATTR_258 = 9;

    public static final int ATTR_259 = 0;

    public static final int ATTR_260 = 8;

    public static final int ATTR_261 = 62;

    public static final int ATTR_262 = 0;

    public static final int ATTR_263 = 34;

    public static final int ATTR_264 = 63;

    public static final int ATTR_265 = 2;

    public static final int ATTR_266 = 116;

    public static final int ATTR_267 = 1;

    public static final int ATTR_268 = 72;

    public static final int ATTR_269 = 28;

    /**
     * 13 is the last index of themeAttrsWide, 0x7f040272, and it is out of range for the arrays
     * with 13 or fewer entries.
     */
    public static final int ATTR_270 = 13;

    public static final int ATTR_271 = 87;

    public static final int ATTR_272 = 7;

    public static final int ATTR_273 = 10;

    public static final int ATTR_274 = 14;

    public static final int ATTR_275 = 98;

    public static final int ATTR_276 = 0;

    public static final int ATTR_277 = 27;

    public static final int ATTR_278 = 3;

    public static final int ATTR_279 = 4;

    public static final int ATTR_280 = 70;

    public static final int ATTR_281 = 12;

    public static final int ATTR_282 = 0;

    public static final int ATTR_283 = 26;

    public static final int ATTR_284 = 2;

    public static final int ATTR_285 = 24;

    public static final int ATTR_286 = 2;

    public static final int ATTR_287 = 96;

    public static final int ATTR_288 = 14;

    public static final int ATTR_289 = 1;

    /**
     * In themeAttrsLarge, 104 selects 0x7f040249, the first id after the run 0x7f040244 to
     * 0x7f040247 that starts at index 100.
     */
    public static final int ATTR_290 = 104;

    public static final int ATTR_291 = 22;

    public static final int ATTR_292 = 10;

    public static final int ATTR_293 = 2;

    public static final int ATTR_294 = 97;

    public static final int ATTR_295 = 13;

    public static final int ATTR_296 = 9;

    public static final int ATTR_297 = 7;

    public static final int ATTR_298 = 5;

    public static final int ATTR_299 = 6;

    public static final int ATTR_300 = 64;

    public static final int ATTR_301 = 18;

    public static final int ATTR_302 = 25;

    public static final int ATTR_303 = 0;

    public static final int ATTR_304 = 1;

    public static final int ATTR_305 = 21;

    public static final int ATTR_306 = 113;

    public static final int ATTR_307 = 0;

    public static final int ATTR_308 = 12;

    public static final int ATTR_309 = 8;

    public static final int ATTR_310 = 2;

    public static final int ATTR_311 = 9;

    public static final int ATTR_312 = 44;

    public static final int ATTR_313 = 14;

    public static final int ATTR_314 = 89;

    public static final int ATTR_315 = 86;

    public static final int ATTR_316 = 106;

    public static final int ATTR_317 = 12;

    public static final int ATTR_318 = 3;

    public static final int ATTR_319 = 0;

    public static final int ATTR_320 = 7;

    public static final int ATTR_321 = 14;

    public static final int ATTR_322 = 88;

    public static final int ATTR_323 = 2;

    public static final int ATTR_324 = 5;

    public static final int ATTR_325 = 51;

    public static final int ATTR_326 = 0;

    public static final int ATTR_327 = 15;

    public static final int ATTR_328 = 17;

    public static final int ATTR_329 = 1;

    public static final int ATTR_330 = 23;

    public static final int ATTR_331 = 19;

    public static final int ATTR_332 = 85;

    public static final int ATTR_333 = 32;

    public static final int ATTR_334 = 1;

    public static final int ATTR_335 = 74;

    public static final int ATTR_336 = 0;

    public static final int ATTR_337 = 54;

    public static final int ATTR_338 = 0;

    public static final int ATTR_339 = 59;

    public static final int ATTR_340 = 4;

    public static final int ATTR_341 = 17;

    public static final int ATTR_342 = 16;

    public static final int ATTR_343 = 91;

    public static final int ATTR_344 = 14;

    public static final int ATTR_345 = 81;

    public static final int ATTR_346 = 2;

    public static final int ATTR_347 = 6;

    public static final int ATTR_348 = 5;

    public static final int ATTR_349 = 69;

    public static final int ATTR_350 = 3;

    public static final int ATTR_351 = 1;

    public static final int ATTR_352 = 7;

    public static final int ATTR_353 = 28;

    public static final int ATTR_354 = 33;

    public static final int ATTR_355 = 29;

    public static final int ATTR_356 = 14;

    public static final int ATTR_357 = 7;

    public static final int ATTR_358 = 4;

    public static final int ATTR_359 = 1;

    public static final int ATTR_360 = 2;

    public static final int ATTR_361 = 82;

    public static final int ATTR_362 = 6;

    public static final int ATTR_363 = 6;

    public static final int ATTR_364 = 1;

    public static final int ATTR_365 = 7;

    public static final int ATTR_366 = 2;

    public static final int ATTR_367 = 57;

    public static final int ATTR_368 = 13;

    public static final int ATTR_369 = 2;

    public static final int ATTR_370 = 13;

    public static final int ATTR_371 = 25;

    public static final int ATTR_372 = 0;

    public static final int ATTR_373 = 7;

    public static final int ATTR_374 = 120;

    public static final int ATTR_375 = 2;

    /**
     * 36 is beyond themeAttrsBulk's 30 entries, so only themeAttrsLarge takes it, and there it
     * reaches 0x7f040026: index 25 is 0x7f040018, and 0x7f040021 follows 0x7f04001e.
     */
    public static final int ATTR_376 = 36;

    public static final int ATTR_377 = 122;

    public static final int ATTR_378 = 9;

    public static final int ATTR_379 = 83;

    public static final int ATTR_380 = 2;

    public static final int ATTR_381 = 0;

    public static final int ATTR_382 = 11;

    public static final int ATTR_383 = 8;

    public static final int ATTR_384 = 12;

    public static final int ATTR_385 = 3;

    public static final int ATTR_386 = 2;

    public static final int ATTR_387 = 5;

    public static final int ATTR_388 = 43;

    public static final int ATTR_389 = 3;

    public static final int ATTR_390 = 0;

    public static final int ATTR_391 = 22;

    public static final int ATTR_392 = 3;

    public static final int ATTR_393 = 5;

    public static final int ATTR_394 = 0;

    public static final int ATTR_395 = 18;

    public static final int ATTR_396 = 0;

    public static final int ATTR_397 = 4;

    public static final int ATTR_398 = 1;

    public static final int ATTR_399 = 0;

    public static final int ATTR_400 = 17;

    /**
     * 78 selects 0x7f04018a in themeAttrsLarge, where index 74 is 0x7f040184 and indices 75 to 78
     * run 0x7f040187 to 0x7f04018a.
     */
    public static final int ATTR_401 = 78;

    /**
     * 29 ids, valid indices 0 to 28. Five of themeAttrsCompact's six ids also appear here at other
     * positions, for example 0x7f040212 is index 26 here but index 4 there, so an index constant
     * belongs to one array.
     */
    public static final int themeAttrsMain[] = {
            0x7f040035, 0x7f040036, 0x7f040037, 0x7f0400a9, 0x7f0400aa,
            0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae, 0x7f0400bc,
            0x7f0400c9, 0x7f0400ca, 0x7f0400df, 0x7f04010f, 0x7f040114,
            0x7f040119, 0x7f04011a, 0x7f04011c, 0x7f04012a, 0x7f040136,
            0x7f040190, 0x7f04019f, 0x7f0401b4, 0x7f0401c2, 0x7f0401c3,
            0x7f04020f, 0x7f040212, 0x7f04025f, 0x7f040269
    };

    /**
     * One id, so only index 0 is valid; 0x010100b3 also heads themeAttrsSeptet and
     * androidAttrsQuad.
     */
    public static final int themeAttrsSoloC[] = {
            0x010100b3
    };

    /**
     * A single-entry array, read only at index 0.
     */
    public static final int androidAttrsSecondary[] = {
            0x0101013f
    };

    /**
     * Adding an id in the middle of any array shifts every later position by one, so an index
     * constant aimed at a later entry would then pick a different id.
     */
    public static final int themeAttrsCompact[] = {
            0x7f040035, 0x7f040036, 0x7f040092, 0x7f04010f, 0x7f040212,
            0x7f040269
    };

    /**
     * Two ids, so indices 0 and 1.
     */
    public static final int themeAttrsDuoB[] = {
            0x7f0400e9, 0x7f04012b
    };

    /**
     * Eight ids; the lone 0x0101 id comes first, which keeps the array ascending, and 0x010100f2
     * also appears in themeAttrsTrioC.
     */
    public static final int themeAttrsGroupA[] = {
            0x010100f2, 0x7f040059, 0x7f04005a, 0x7f040185, 0x7f040186,
            0x7f04019c, 0x7f0401f5, 0x7f0401f6
    };

    /**
     * Four ids, indices 0 to 3; the last two, 0x7f04025d and 0x7f04025e, are consecutive.
     */
    public static final int themeAttrsGroupB[] = {
            0x01010119, 0x7f040202, 0x7f04025d, 0x7f04025e
    };

    /**
     * Four ids; 0x01010142 also sits at index 2 of themeAttrsWide.
     */
    public static final int themeAttrsGroupC[] = {
            0x01010142, 0x7f04025a, 0x7f04025b, 0x7f04025c
    };

    /**
     * Seven ids, all starting with 0x0101, so index 6 is 0x01010393; 0x01010034 also heads
     * themeAttrsGroupE.
     */
    public static final int themeAttrsSeptetB[] = {
            0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393
    };

    /**
     * 21 ids, indices 0 to 20; 0x7f040100, 0x7f040108, 0x7f040239 and 0x7f040253 also form the
     * last four entries of androidAttrsBulk.
     */
    public static final int themeAttrsGroupE[] = {
            0x01010034, 0x7f040030, 0x7f040031, 0x7f040032, 0x7f040033, 0x7f040034, 0x7f0400ce, 0x7f0400cf, 0x7f0400d0, 0x7f0400d1, 0x7f0400d3, 0x7f0400d4, 0x7f0400d5, 0x7f0400d6, 0x7f0400fd, 0x7f040100, 0x7f040108, 0x7f04013f, 0x7f04017f, 0x7f040239, 0x7f040253
    };

    /**
     * The longest array, at 125 ids, and the only one in range for indices 30 to 124. 0x7f04000d
     * is absent, so 0x7f04000c at index 14 is followed by 0x7f04000e.
     */
    public static final int themeAttrsLarge[] = {
            0x01010057, 0x010100ae, 0x7f040000, 0x7f040001, 0x7f040002, 0x7f040003, 0x7f040004, 0x7f040005, 0x7f040006, 0x7f040007, 0x7f040008, 0x7f040009, 0x7f04000a, 0x7f04000b, 0x7f04000c, 0x7f04000e, 0x7f04000f, 0x7f040010, 0x7f040011, 0x7f040012, 0x7f040013, 0x7f040014, 0x7f040015, 0x7f040016, 0x7f040017,
            0x7f040018, 0x7f040019, 0x7f04001a, 0x7f04001b, 0x7f04001c, 0x7f04001d, 0x7f04001e, 0x7f040021, 0x7f040023, 0x7f040024, 0x7f040025, 0x7f040026, 0x7f04002f, 0x7f040044, 0x7f040052, 0x7f040053, 0x7f040054, 0x7f040055, 0x7f040056, 0x7f04005c, 0x7f04005d, 0x7f040069, 0x7f04006e, 0x7f040098, 0x7f040099,
            0x7f04009a, 0x7f04009b, 0x7f04009c, 0x7f04009d, 0x7f04009e, 0x7f04009f, 0x7f0400a0, 0x7f0400a3, 0x7f0400b5, 0x7f0400c0, 0x7f0400c5, 0x7f0400c6, 0x7f0400cb, 0x7f0400cd, 0x7f0400d8, 0x7f0400d9, 0x7f0400db, 0x7f0400dc, 0x7f0400de, 0x7f040119, 0x7f040128, 0x7f040181, 0x7f040182, 0x7f040183,
            0x7f040184, 0x7f040187, 0x7f040188, 0x7f040189, 0x7f04018a, 0x7f04018b, 0x7f04018c, 0x7f04018d, 0x7f04018e, 0x7f04018f, 0x7f0401aa, 0x7f0401ab, 0x7f0401ac, 0x7f0401b3, 0x7f0401b5, 0x7f0401c6, 0x7f0401c7, 0x7f0401c8, 0x7f0401c9, 0x7f0401d3, 0x7f0401d6, 0x7f0401d8, 0x7f0401d9, 0x7f0401ff,
            0x7f040200, 0x7f04021b, 0x7f040244, 0x7f040245, 0x7f040246, 0x7f040247, 0x7f040249, 0x7f04024a, 0x7f04024b, 0x7f04024c, 0x7f04024f, 0x7f040250, 0x7f04026b, 0x7f04026c, 0x7f04026d, 0x7f04026e, 0x7f040277, 0x7f04027a, 0x7f04027b, 0x7f04027c, 0x7f04027d, 0x7f04027e, 0x7f04027f, 0x7f040280, 0x7f040281,
            0x7f040282, 0x7f040283
    };

    /**
     * One id, valid only at index 0.
     */
    public static final int themeAttrsSoloB[] = {
            0x7f04002a
    };

    /**
     * Three ids, indices 0 to 2, with the two 0x0101 ids first.
     */
    public static final int themeAttrsTrioB[] = {
            0x010101a5, 0x0101031f, 0x7f04002b
    };

    /**
     * Four ids; 0x01010107 precedes the three 0x7f04 ids.
     */
    public static final int themeAttrsQuad[] = {
            0x01010107, 0x7f040057, 0x7f04005e, 0x7f04005f
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int themeAttrsDouble[] = {
            0x7f04013d, 0x7f040209
    };

    /**
     * Seven ids, so index 6 gives 0x7f04017a; it begins with the same 0x010100b3 as
     * themeAttrsSoloC.
     */
    public static final int themeAttrsSeptet[] = {
            0x010100b3, 0x7f040142, 0x7f040143, 0x7f040144, 0x7f040170, 0x7f040179, 0x7f04017a
    };

    /**
     * Eight ids, indices 0 to 7, with the first two consecutive.
     */
    public static final int themeAttrsOctet[] = {
            0x7f04002d, 0x7f04002e, 0x7f04003a, 0x7f040097, 0x7f0400d2, 0x7f04010c, 0x7f0401fe, 0x7f040256
    };

    /**
     * Six consecutive ids, so index i holds 0x7f040101 plus i; for example, index 3 gives
     * 0x7f040104.
     */
    public static final int themeAttrsSextet[] = {
            0x7f040101, 0x7f040102, 0x7f040103, 0x7f040104, 0x7f040105, 0x7f040106
    };

    /**
     * Ten ids, indices 0 to 9; 0x7f040108 appears here and also in themeAttrsGroupE and
     * androidAttrsBulk.
     */
    public static final int themeAttrsDecet[] = {
            0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0400ff, 0x7f040107, 0x7f040108, 0x7f040109, 0x7f040273
    };

    /**
     * Nine ids; 0x7f0400ca also sits at index 11 of themeAttrsMain.
     */
    public static final int themeAttrsNonet[] = {
            0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f0400ca, 0x7f0400cc, 0x7f040199, 0x7f0401f1
    };

    /**
     * Four ids, all 0x0101 ids, indices 0 to 3.
     */
    public static final int androidAttrsQuad[] = {
            0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
    };

    /**
     * Two consecutive ids, indices 0 and 1.
     */
    public static final int androidAttrsPair[] = {
            0x010102ac, 0x010102ad
    };

    /**
     * Six ids. Five of them also appear in themeAttrsExtended, but 0x010101e0 does not, and
     * positions differ: 0x01010194 is index 2 here and index 4 there.
     */
    public static final int themeAttrsSext[] = {
            0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
    };

    /**
     * 23 ids, indices 0 to 22, with thirteen 0x0101 ids before ten 0x7f04 ids.
     */
    public static final int themeAttrsExtended[] = {
            0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f04000d, 0x7f04001f, 0x7f040020, 0x7f04002c, 0x7f0400a8, 0x7f040123, 0x7f040124, 0x7f0401a2, 0x7f0401f0, 0x7f04026f
    };

    /**
     * Nine ids, indices 0 to 8; 0x010100ae is also the second entry of themeAttrsLarge.
     */
    public static final int themeAttrsOctoExt[] = {
            0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f0401c0, 0x7f04020d
    };

    /**
     * Three ids; 0x01010176 also appears at index 1 of themeAttrsQuint.
     */
    public static final int themeAttrsTriad[] = {
            0x01010176, 0x010102c9, 0x7f0401a5
    };

    /**
     * One id, read only at index 0.
     */
    public static final int themeAttrsSoloB2[] = {
            0x7f040204
    };

    /**
     * Two ids, indices 0 and 1.
     */
    public static final int themeAttrsDuo[] = {
            0x7f0401a6, 0x7f0401a9
    };

    /**
     * 17 ids, indices 0 to 16; 0x010100da is also index 1 of themeAttrsQuintB.
     */
    public static final int themeAttrsMulti[] = {
            0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f04008b, 0x7f0400a4, 0x7f0400bd, 0x7f04010d, 0x7f040125, 0x7f040140, 0x7f0401c4, 0x7f0401c5, 0x7f0401d1, 0x7f0401d2, 0x7f04020e, 0x7f040213, 0x7f040278
    };

    /**
     * Five ids; 0x7f0401b4 is also index 22 of themeAttrsMain and index 17 of themeAttrsBulk.
     */
    public static final int themeAttrsQuint[] = {
            0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f0401b4
    };

    /**
     * 14 ids, indices 0 to 13, ending in the three consecutive ids 0x7f040270 to 0x7f040272.
     */
    public static final int themeAttrsWide[] = {
            0x01010124, 0x01010125, 0x01010142, 0x7f0401f4, 0x7f040201, 0x7f040217, 0x7f040218, 0x7f04021c, 0x7f040257, 0x7f040258, 0x7f040259, 0x7f040270, 0x7f040271, 0x7f040272
    };

    /**
     * 16 ids: twelve 0x0101 ids, then four 0x7f04 ids, so valid indices are 0 to 15.
     */
    public static final int androidAttrsBulk[] = {
            0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x0101009a, 0x0101009b, 0x01010161, 0x01010162, 0x01010163, 0x01010164, 0x010103ac, 0x01010585, 0x7f040100, 0x7f040108, 0x7f040239, 0x7f040253
    };

    /**
     * 30 ids, indices 0 to 29; the run 0x7f0400a9 to 0x7f0400ae sits at indices 5 to 10 here but
     * at 3 to 8 in themeAttrsMain.
     */
    public static final int themeAttrsBulk[] = {
            0x010100af, 0x01010140, 0x7f040058, 0x7f040093, 0x7f040094, 0x7f0400a9, 0x7f0400aa, 0x7f0400ab, 0x7f0400ac, 0x7f0400ad, 0x7f0400ae, 0x7f040190, 0x7f040191, 0x7f040195, 0x7f04019a, 0x7f04019d, 0x7f04019e, 0x7f0401b4, 0x7f04020f, 0x7f040210, 0x7f040211, 0x7f04025f, 0x7f040261, 0x7f040262, 0x7f040263, 0x7f040264, 0x7f040265, 0x7f040266, 0x7f040267, 0x7f040268
    };

    /**
     * Five ids, indices 0 to 4, starting at 0x01010000.
     */
    public static final int themeAttrsQuintB[] = {
            0x01010000, 0x010100da, 0x7f0401a7, 0x7f0401a8, 0x7f040255
    };

    /**
     * Three ids; the two 0x7f04 ids are consecutive.
     */
    public static final int themeAttrsTrio[] = {
            0x010100d4, 0x7f040038, 0x7f040039
    };

    /**
     * Three ids; 0x010100f2 also heads themeAttrsGroupA.
     */
    public static final int themeAttrsTrioC[] = {
            0x010100d0, 0x010100f2, 0x010100f3
    };

    /**
     * Private and empty, so no other class can create an instance, and every member is reached
     * through the class name.
     */
    private ThemeAttrIds() {
    }
}
