/*
 * Holds fixed integer data: 434 int constants ATTR_1 to ATTR_434, all equal to 0, and 43 int
 * arrays STYLEABLE_1 to STYLEABLE_43 whose lengths run from 1 to 125. The class cannot be
 * instantiated or subclassed, so everything is reached through static access. Array entries fall
 * into two bands, one near 16.8 million (the lower band) and one near 2.13 billion (the higher
 * band). An ATTR_ value used as an index into any of these arrays selects element 0.
 */
package app.core;

/**
 * 自定义属性名-值数组
 */
public final class StyleableAttrs {

    /**
     * Private and empty, so no instance can be made from outside; with the final modifier on the
     * class, the type serves only as a namespace for static data.
     */
    private StyleableAttrs() {
    }

    static {
        // Runs once, when the class is initialized, and comes ahead of every STYLEABLE_
        // initializer in the text, so those array fields are still null during this call; the
        // ATTR_ fields already hold 0 because constant variables are set before any initializer
        // code runs. Touching a STYLEABLE_ array triggers this block first. If the call throws,
        // the first access fails with ExceptionInInitializerError and later accesses fail with
        // NoClassDefFoundError.
        StringTable.init(StyleableAttrs.class, 59);
    }

    /**
     * Every ATTR_ constant from here down to ATTR_434 is the compile-time constant 0. Reading one
     * does not run the static block, because javac copies the value into the calling code. A
     * changed value therefore reaches callers only after they are recompiled.
     */
    public static final int ATTR_1 = 0;
    /**
     * ATTR_2 equals ATTR_1, so ATTR_1 == ATTR_2 is true. A switch that used both as case labels
     * would not compile, because the labels would be duplicates.
     */
    public static final int ATTR_2 = 0;
    public static final int ATTR_3 = 0;
    public static final int ATTR_4 = 0;
    public static final int ATTR_5 = 0;
    public static final int ATTR_6 = 0;
    public static final int ATTR_7 = 0;
    public static final int ATTR_8 = 0;
    public static final int ATTR_9 = 0;
    public static final int ATTR_10 = 0;
    public static final int ATTR_11 = 0;
    public static final int ATTR_12 = 0;
    public static final int ATTR_13 = 0;
    public static final int ATTR_14 = 0;
    public static final int ATTR_15 = 0;
    public static final int ATTR_16 = 0;
    public static final int ATTR_17 = 0;
    public static final int ATTR_18 = 0;
    public static final int ATTR_19 = 0;
    public static final int ATTR_20 = 0;
    public static final int ATTR_21 = 0;
    public static final int ATTR_22 = 0;
    public static final int ATTR_23 = 0;
    public static final int ATTR_24 = 0;
    public static final int ATTR_25 = 0;
    public static final int ATTR_26 = 0;
    public static final int ATTR_27 = 0;
    public static final int ATTR_28 = 0;
    public static final int ATTR_29 = 0;
    public static final int ATTR_30 = 0;
    public static final int ATTR_31 = 0;
    public static final int ATTR_32 = 0;
    public static final int ATTR_33 = 0;
    public static final int ATTR_34 = 0;
    public static final int ATTR_35 = 0;
    public static final int ATTR_36 = 0;
    public static final int ATTR_37 = 0;
    public static final int ATTR_38 = 0;
    public static final int ATTR_39 = 0;
    public static final int ATTR_40 = 0;
    public static final int ATTR_41 = 0;
    public static final int ATTR_42 = 0;
    public static final int ATTR_43 = 0;
    public static final int ATTR_44 = 0;
    public static final int ATTR_45 = 0;
    public static final int ATTR_46 = 0;
    public static final int ATTR_47 = 0;
    public static final int ATTR_48 = 0;
    public static final int ATTR_49 = 0;
    public static final int ATTR_50 = 0;
    public static final int ATTR_51 = 0;
    public static final int ATTR_52 = 0;
    public static final int ATTR_53 = 0;
    public static final int ATTR_54 = 0;
    public static final int ATTR_55 = 0;
    public static final int ATTR_56 = 0;
    public static final int ATTR_57 = 0;
    public static final int ATTR_58 = 0;
    public static final int ATTR_59 = 0;
    public static final int ATTR_60 = 0;
    public static final int ATTR_61 = 0;
    public static final int ATTR_62 = 0;
    public static final int ATTR_63 = 0;
    public static final int ATTR_64 = 0;
    public static final int ATTR_65 = 0;
    public static final int ATTR_66 = 0;
    public static final int ATTR_67 = 0;
    public static final int ATTR_68 = 0;
    public static final int ATTR_69 = 0;
    public static final int ATTR_70 = 0;
    public static final int ATTR_71 = 0;
    public static final int ATTR_72 = 0;
    public static final int ATTR_73 = 0;
    public static final int ATTR_74 = 0;
    public static final int ATTR_75 = 0;
    public static final int ATTR_76 = 0;
    public static final int ATTR_77 = 0;
    public static final int ATTR_78 = 0;
    public static final int ATTR_79 = 0;
    public static final int ATTR_80 = 0;
    public static final int ATTR_81 = 0;
    public static final int ATTR_82 = 0;
    public static final int ATTR_83 = 0;
    public static final int ATTR_84 = 0;
    /**
     * Used as an index, ATTR_85 reads slot 0 like every other ATTR_ name: STYLEABLE_1[ATTR_85]
     * gives 2130968629 and STYLEABLE_2[ATTR_85] gives 16842931.
     */
    public static final int ATTR_85 = 0;
    public static final int ATTR_86 = 0;
    public static final int ATTR_87 = 0;
    public static final int ATTR_88 = 0;
    public static final int ATTR_89 = 0;
    public static final int ATTR_90 = 0;
    public static final int ATTR_91 = 0;
    public static final int ATTR_92 = 0;
    public static final int ATTR_93 = 0;
    public static final int ATTR_94 = 0;
    public static final int ATTR_95 = 0;
    public static final int ATTR_96 = 0;
    public static final int ATTR_97 = 0;
    public static final int ATTR_98 = 0;
    public static final int ATTR_99 = 0;
    public static final int ATTR_100 = 0;
    public static final int ATTR_101 = 0;
    public static final int ATTR_102 = 0;
    public static final int ATTR_103 = 0;
    public static final int ATTR_104 = 0;
    public static final int ATTR_105 = 0;
    public static final int ATTR_106 = 0;
    public static final int ATTR_107 = 0;
    public static final int ATTR_108 = 0;
    public static final int ATTR_109 = 0;
    public static final int ATTR_110 = 0;
    public static final int ATTR_111 = 0;
    public static final int ATTR_112 = 0;
    public static final int ATTR_113 = 0;
    public static final int ATTR_114 = 0;
    public static final int ATTR_115 = 0;
    public static final int ATTR_116 = 0;
    public static final int ATTR_117 = 0;
    public static final int ATTR_118 = 0;
    public static final int ATTR_119 = 0;
    public static final int ATTR_120 = 0;
    public static final int ATTR_121 = 0;
    public static final int ATTR_122 = 0;
    public static final int ATTR_123 = 0;
    public static final int ATTR_124 = 0;
    public static final int ATTR_125 = 0;
    public static final int ATTR_126 = 0;
    public static final int ATTR_127 = 0;
    public static final int ATTR_128 = 0;
    public static final int ATTR_129 = 0;
    public static final int ATTR_130 = 0;
    public static final int ATTR_131 = 0;
    public static final int ATTR_132 = 0;
    public static final int ATTR_133 = 0;
    public static final int ATTR_134 = 0;
    public static final int ATTR_135 = 0;
    public static final int ATTR_136 = 0;
    public static final int ATTR_137 = 0;
    public static final int ATTR_138 = 0;
    public static final int ATTR_139 = 0;
    public static final int ATTR_140 = 0;
    public static final int ATTR_141 = 0;
    public static final int ATTR_142 = 0;
    public static final int ATTR_143 = 0;
    public static final int ATTR_144 = 0;
    public static final int ATTR_145 = 0;
    public static final int ATTR_146 = 0;
    public static final int ATTR_147 = 0;
    public static final int ATTR_148 = 0;
    public static final int ATTR_149 = 0;
    public static final int ATTR_150 = 0;
    public static final int ATTR_151 = 0;
    public static final int ATTR_152 = 0;
    public static final int ATTR_153 = 0;
    public static final int ATTR_154 = 0;
    public static final int ATTR_155 = 0;
    public static final int ATTR_156 = 0;
    public static final int ATTR_157 = 0;
    public static final int ATTR_158 = 0;
    public static final int ATTR_159 = 0;
    public static final int ATTR_160 = 0;
    public static final int ATTR_161 = 0;
    public static final int ATTR_162 = 0;
    public static final int ATTR_163 = 0;
    public static final int ATTR_164 = 0;
    public static final int ATTR_165 = 0;
    public static final int ATTR_166 = 0;
    public static final int ATTR_167 = 0;
    public static final int ATTR_168 = 0;
    public static final int ATTR_169 = 0;
    public static final int ATTR_170 = 0;
    public static final int ATTR_171 = 0;
    public static final int ATTR_172 = 0;
    public static final int ATTR_173 = 0;
    public static final int ATTR_174 = 0;
    public static final int ATTR_175 = 0;
    public static final int ATTR_176 = 0;
    public static final int ATTR_177 = 0;
    public static final int ATTR_178 = 0;
    public static final int ATTR_179 = 0;
    public static final int ATTR_180 = 0;
    public static final int ATTR_181 = 0;
    public static final int ATTR_182 = 0;
    public static final int ATTR_183 = 0;
    public static final int ATTR_184 = 0;
    /**
     * Index 0 exists in all 43 arrays below, since even the shortest, such as STYLEABLE_2 and
     * STYLEABLE_15, hold one element. Indexing these arrays with an ATTR_ value therefore cannot
     * go out of bounds.
     */
    public static final int ATTR_185 = 0;
    public static final int ATTR_186 = 0;
    public static final int ATTR_187 = 0;
    public static final int ATTR_188 = 0;
    public static final int ATTR_189 = 0;
    public static final int ATTR_190 = 0;
    public static final int ATTR_191 = 0;
    public static final int ATTR_192 = 0;
    public static final int ATTR_193 = 0;
    public static final int ATTR_194 = 0;
    public static final int ATTR_195 = 0;
    public static final int ATTR_196 = 0;
    public static final int ATTR_197 = 0;
    public static final int ATTR_198 = 0;
    public static final int ATTR_199 = 0;
    public static final int ATTR_200 = 0;
    public static final int ATTR_201 = 0;
    public static final int ATTR_202 = 0;
    public static final int ATTR_203 = 0;
    public static final int ATTR_204 = 0;
    public static final int ATTR_205 = 0;
    public static final int ATTR_206 = 0;
    public static final int ATTR_207 = 0;
    public static final int ATTR_208 = 0;
    public static final int ATTR_209 = 0;
    public static final int ATTR_210 = 0;
    public static final int ATTR_211 = 0;
    public static final int ATTR_212 = 0;
    public static final int ATTR_213 = 0;
    public static final int ATTR_214 = 0;
    public static final int ATTR_215 = 0;
    public static final int ATTR_216 = 0;
    public static final int ATTR_217 = 0;
    public static final int ATTR_218 = 0;
    public static final int ATTR_219 = 0;
    public static final int ATTR_220 = 0;
    public static final int ATTR_221 = 0;
    public static final int ATTR_222 = 0;
    public static final int ATTR_223 = 0;
    public static final int ATTR_224 = 0;
    public static final int ATTR_225 = 0;
    public static final int ATTR_226 = 0;
    public static final int ATTR_227 = 0;
    public static final int ATTR_228 = 0;
    public static final int ATTR_229 = 0;
    public static final int ATTR_230 = 0;
    public static final int ATTR_231 = 0;
    public static final int ATTR_232 = 0;
    public static final int ATTR_233 = 0;
    public static final int ATTR_234 = 0;
    public static final int ATTR_235 = 0;
    public static final int ATTR_236 = 0;
    public static final int ATTR_237 = 0;
    public static final int ATTR_238 = 0;
    public static final int ATTR_239 = 0;
    public static final int ATTR_240 = 0;
    public static final int ATTR_241 = 0;
    public static final int ATTR_242 = 0;
    public static final int ATTR_243 = 0;
    public static final int ATTR_244 = 0;
    public static final int ATTR_245 = 0;
    public static final int ATTR_246 = 0;
    public static final int ATTR_247 = 0;
    public static final int ATTR_248 = 0;
    public static final int ATTR_249 = 0;
    public static final int ATTR_250 = 0;
    public static final int ATTR_251 = 0;
    public static final int ATTR_252 = 0;
    public static final int ATTR_253 = 0;
    public static final int ATTR_254 = 0;
    public static final int ATTR_255 = 0;
    public static final int ATTR_256 = 0;
    public static final int ATTR_257 = 0;
    public static final int ATTR_258 = 0;
    public static final int ATTR_259 = 0;
    public static final int ATTR_260 = 0;
    public static final int ATTR_261 = 0;
    public static final int ATTR_262 = 0;
    public static final int ATTR_263 = 0;
    public static final int ATTR_264 = 0;
    public static final int ATTR_265 = 0;
    public static final int ATTR_266 = 0;
    public static final int ATTR_267 = 0;
    public static final int ATTR_268 = 0;
    public static final int ATTR_269 = 0;
    public static final int ATTR_270 = 0;
    public static final int ATTR_271 = 0;
    public static final int ATTR_272 = 0;
    public static final int ATTR_273 = 0;
    public static final int ATTR_274 = 0;
    public static final int ATTR_275 = 0;
    public static final int ATTR_276 = 0;
    public static final int ATTR_277 = 0;
    public static final int ATTR_278 = 0;
    public static final int ATTR_279 = 0;
    public static final int ATTR_280 = 0;
    public static final int ATTR_281 = 0;
    public static final int ATTR_282 = 0;
    public static final int ATTR_283 = 0;
    public static final int ATTR_284 = 0;
    public static final int ATTR_285 = 0;
    public static final int ATTR_286 = 0;
    public static final int ATTR_287 = 0;
    public static final int ATTR_288 = 0;
    public static final int ATTR_289 = 0;
    public static final int ATTR_290 = 0;
    public static final int ATTR_291 = 0;
    public static final int ATTR_292 = 0;
    public static final int ATTR_293 = 0;
    public static final int ATTR_294 = 0;
    public static final int ATTR_295 = 0;
    public static final int ATTR_296 = 0;
    public static final int ATTR_297 = 0;
    public static final int ATTR_298 = 0;
    public static final int ATTR_299 = 0;
    public static final int ATTR_300 = 0;
    public static final int ATTR_301 = 0;
    public static final int ATTR_302 = 0;
    public static final int ATTR_303 = 0;
    public static final int ATTR_304 = 0;
    public static final int ATTR_305 = 0;
    public static final int ATTR_306 = 0;
    public static final int ATTR_307 = 0;
    public static final int ATTR_308 = 0;
    public static final int ATTR_309 = 0;
    public static final int ATTR_310 = 0;
    public static final int ATTR_311 = 0;
    public static final int ATTR_312 = 0;
    public static final int ATTR_313 = 0;
    public static final int ATTR_314 = 0;
    public static final int ATTR_315 = 0;
    public static final int ATTR_316 = 0;
    public static final int ATTR_317 = 0;
    public static final int ATTR_318 = 0;
    public static final int ATTR_319 = 0;
    public static final int ATTR_320 = 0;
    public static final int ATTR_321 = 0;
    public static final int ATTR_322 = 0;
    public static final int ATTR_323 = 0;
    public static final int ATTR_324 = 0;
    public static final int ATTR_325 = 0;
    public static final int ATTR_326 = 0;
    public static final int ATTR_327 = 0;
    public static final int ATTR_328 = 0;
    public static final int ATTR_329 = 0;
    public static final int ATTR_330 = 0;
    public static final int ATTR_331 = 0;
    public static final int ATTR_332 = 0;
    public static final int ATTR_333 = 0;
    public static final int ATTR_334 = 0;
    public static final int ATTR_335 = 0;
    public static final int ATTR_336 = 0;
    public static final int ATTR_337 = 0;
    public static final int ATTR_338 = 0;
    public static final int ATTR_339 = 0;
    public static final int ATTR_340 = 0;
    public static final int ATTR_341 = 0;
    public static final int ATTR_342 = 0;
    public static final int ATTR_343 = 0;
    public static final int ATTR_344 = 0;
    public static final int ATTR_345 = 0;
    public static final int ATTR_346 = 0;
    public static final int ATTR_347 = 0;
    public static final int ATTR_348 = 0;
    public static final int ATTR_349 = 0;
    public static final int ATTR_350 = 0;
    public static final int ATTR_351 = 0;
    public static final int ATTR_352 = 0;
    public static final int ATTR_353 = 0;
    public static final int ATTR_354 = 0;
    public static final int ATTR_355 = 0;
    public static final int ATTR_356 = 0;
    public static final int ATTR_357 = 0;
    public static final int ATTR_358 = 0;
    public static final int ATTR_359 = 0;
    public static final int ATTR_360 = 0;
    public static final int ATTR_361 = 0;
    public static final int ATTR_362 = 0;
    public static final int ATTR_363 = 0;
    public static final int ATTR_364 = 0;
    public static final int ATTR_365 = 0;
    public static final int ATTR_366 = 0;
    public static final int ATTR_367 = 0;
    public static final int ATTR_368 = 0;
    public static final int ATTR_369 = 0;
    public static final int ATTR_370 = 0;
    public static final int ATTR_371 = 0;
    public static final int ATTR_372 = 0;
    public static final int ATTR_373 = 0;
    public static final int ATTR_374 = 0;
    public static final int ATTR_375 = 0;
    public static final int ATTR_376 = 0;
    public static final int ATTR_377 = 0;
    public static final int ATTR_378 = 0;
    public static final int ATTR_379 = 0;
    public static final int ATTR_380 = 0;
    public static final int ATTR_381 = 0;
    public static final int ATTR_382 = 0;
    public static final int ATTR_383 = 0;
    public static final int ATTR_384 = 0;
    public static final int ATTR_385 = 0;
    public static final int ATTR_386 = 0;
    public static final int ATTR_387 = 0;
    public static final int ATTR_388 = 0;
    public static final int ATTR_389 = 0;
    public static final int ATTR_390 = 0;
    public static final int ATTR_391 = 0;
    public static final int ATTR_392 = 0;
    public static final int ATTR_393 = 0;
    public static final int ATTR_394 = 0;
    public static final int ATTR_395 = 0;
    public static final int ATTR_396 = 0;
    public static final int ATTR_397 = 0;
    public static final int ATTR_398 = 0;
    public static final int ATTR_399 = 0;
    public static final int ATTR_400 = 0;
    public static final int ATTR_401 = 0;
    public static final int ATTR_402 = 0;
    public static final int ATTR_403 = 0;
    public static final int ATTR_404 = 0;
    public static final int ATTR_405 = 0;
    public static final int ATTR_406 = 0;
    public static final int ATTR_407 = 0;
    public static final int ATTR_408 = 0;
    public static final int ATTR_409 = 0;
    public static final int ATTR_410 = 0;
    public static final int ATTR_411 = 0;
    public static final int ATTR_412 = 0;
    public static final int ATTR_413 = 0;
    public static final int ATTR_414 = 0;
    public static final int ATTR_415 = 0;
    public static final int ATTR_416 = 0;
    public static final int ATTR_417 = 0;
    public static final int ATTR_418 = 0;
    public static final int ATTR_419 = 0;
    public static final int ATTR_420 = 0;
    public static final int ATTR_421 = 0;
    public static final int ATTR_422 = 0;
    public static final int ATTR_423 = 0;
    public static final int ATTR_424 = 0;
    public static final int ATTR_425 = 0;
    public static final int ATTR_426 = 0;
    public static final int ATTR_427 = 0;
    public static final int ATTR_428 = 0;
    public static final int ATTR_429 = 0;
    public static final int ATTR_430 = 0;
    public static final int ATTR_431 = 0;
    public static final int ATTR_432 = 0;
    public static final int ATTR_433 = 0;
    /**
     * ATTR_434 is the last constant. With all 434 fixed at 0, later slots such as index 28 of
     * STYLEABLE_1, which holds 2130969193, are reached only through a literal or computed index.
     */
    public static final int ATTR_434 = 0;

    /**
     * Holds 29 ascending entries at indices 0 to 28; index 0 gives 2130968629 and index 28 gives
     * 2130969193. The final modifier fixes only which array the name refers to, so the elements
     * themselves stay writable for every holder of the reference.
     */
    public static final int[] STYLEABLE_1 = {
            2130968629, 2130968630, 2130968631, 2130968745, 2130968746, 2130968747, 2130968748,
            2130968749, 2130968750, 2130968764, 2130968777, 2130968778, 2130968799, 2130968847, 2130968852,
            2130968857, 2130968858, 2130968860, 2130968874, 2130968886, 2130968976, 2130968991, 2130969012,
            2130969026, 2130969027, 2130969103, 2130969106, 2130969183, 2130969193
    };

    /**
     * Holds the single entry 16842931, the same value that opens STYLEABLE_19 and STYLEABLE_26;
     * only index 0 is valid.
     */
    public static final int[] STYLEABLE_2 = {16842931};

    /**
     * Another one-entry array; its value 16843071 appears in no other array here.
     */
    public static final int[] STYLEABLE_3 = {16843071};

    /**
     * Holds six ascending entries. The first two, 2130968629 and 2130968630, also open
     * STYLEABLE_1, and 2130968847, 2130969106 and 2130969193 appear there too, but 2130968722 does
     * not; sharing values does not mean sharing storage.
     */
    public static final int[] STYLEABLE_4 = {
            2130968629, 2130968630, 2130968722, 2130968847, 2130969106, 2130969193
    };

    /**
     * Holds two entries: 2130968809 at index 0 and 2130968875 at index 1.
     */
    public static final int[] STYLEABLE_5 = {
            2130968809, 2130968875
    };

    /**
     * Holds eight entries, one lower-band value, 16842994, followed by seven higher-band ones. The
     * mixed arrays below follow the same order, with their lower-band values first.
     */
    public static final int[] STYLEABLE_6 = {
            16842994, 2130968665, 2130968666, 2130968965, 2130968966, 2130968988, 2130969077, 2130969078
    };

    /**
     * Holds six lower-band entries. STYLEABLE_36 has the same six values in the same order but is
     * a separate object, so Arrays.equals on the two returns true while == returns false.
     */
    public static final int[] STYLEABLE_7 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Holds two entries; 16843161 at index 1 also opens STYLEABLE_9 and is the only entry of
     * STYLEABLE_37.
     */
    public static final int[] STYLEABLE_8 = {
            16842960, 16843161
    };

    /**
     * Holds four ascending lower-band entries at indices 0 to 3, starting with 16843161.
     */
    public static final int[] STYLEABLE_9 = {
            16843161, 16843849, 16843850, 16843851
    };

    /**
     * Holds one lower-band value at index 0, then three higher-band values at indices 1 to 3.
     */
    public static final int[] STYLEABLE_10 = {
            16843033, 2130969090, 2130969181, 2130969182
    };

    /**
     * Same layout as STYLEABLE_10; the entries at indices 1 to 3, 2130969178 to 2130969180, are
     * consecutive.
     */
    public static final int[] STYLEABLE_11 = {
            16843074, 2130969178, 2130969179, 2130969180
    };

    /**
     * Holds seven lower-band entries; index 0, 16842804, is also index 0 of STYLEABLE_13.
     */
    public static final int[] STYLEABLE_12 = {
            16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
    };

    /**
     * Holds 21 entries, 16842804 at index 0 followed by 20 higher-band values. The entries at
     * indices 15, 16, 19 and 20 (2130968832, 2130968840, 2130969145 and 2130969171) also close
     * STYLEABLE_39, at indices 12 to 15 there.
     */
    public static final int[] STYLEABLE_13 = {
            16842804, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968782, 2130968783,
            2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130968829, 2130968832,
            2130968840, 2130968895, 2130968959, 2130969145, 2130969171
    };

    /**
     * The longest array, with 125 entries at indices 0 to 124: two lower-band values, then 123
     * higher-band ones from 2130968576 at index 2 up to 2130969219 at index 124. Index and value
     * are not linked by a fixed offset, because gaps break the runs; for example, 2130968588 sits
     * at index 14 and 2130968590 at index 15.
     */
    public static final int[] STYLEABLE_14 = {
            16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
            2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590,
            2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598,
            2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
            2130968609, 2130968611, 2130968612, 2130968613, 2130968614, 2130968623, 2130968644, 2130968658,
            2130968659, 2130968660, 2130968661, 2130968662, 2130968668, 2130968669, 2130968681, 2130968686,
            2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735,
            2130968736, 2130968739, 2130968757, 2130968768, 2130968773, 2130968774, 2130968779, 2130968781,
            2130968792, 2130968793, 2130968795, 2130968796, 2130968798, 2130968857, 2130968872, 2130968961,
            2130968962, 2130968963, 2130968964, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971,
            2130968972, 2130968973, 2130968974, 2130968975, 2130969002, 2130969003, 2130969004, 2130969011,
            2130969013, 2130969030, 2130969031, 2130969032, 2130969033, 2130969043, 2130969046, 2130969048,
            2130969049, 2130969087, 2130969088, 2130969115, 2130969156, 2130969157, 2130969158, 2130969159,
            2130969161, 2130969162, 2130969163, 2130969164, 2130969167, 2130969168, 2130969195, 2130969196,
            2130969197, 2130969198, 2130969207, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214,
            2130969215, 2130969216, 2130969217, 2130969218, 2130969219
    };

    /**
     * Holds the single entry 2130968618; only index 0 is valid.
     */
    public static final int[] STYLEABLE_15 = {2130968618};

    /**
     * Holds three entries; index 0, 16843173, also opens STYLEABLE_24.
     */
    public static final int[] STYLEABLE_16 = {
            16843173, 16843551, 2130968619
    };

    /**
     * Holds four entries: one lower-band value, then 2130968663, 2130968670 and 2130968671.
     */
    public static final int[] STYLEABLE_17 = {
            16843015, 2130968663, 2130968670, 2130968671
    };

    public static final int[] STYLEABLE_18 = {
            2130968893, 2130969097
    };

    /**
     * Holds seven entries, opening with 16842931 like STYLEABLE_2 and STYLEABLE_26, followed by
     * six higher-band values.
     */
    public static final int[] STYLEABLE_19 = {
            16842931, 2130968898, 2130968899, 2130968900, 2130968944, 2130968953, 2130968954
    };

    /**
     * Holds eight ascending higher-band entries at indices 0 to 7; the last, 2130969174, sits on
     * its own row but belongs to the same array.
     */
    public static final int[] STYLEABLE_20 = {
            2130968621, 2130968622, 2130968634, 2130968727, 2130968786, 2130968844, 2130969086,
            2130969174
    };

    /**
     * Holds six consecutive values, so the entry at index i equals 2130968833 plus i; for i = 5
     * that gives 2130968838.
     */
    public static final int[] STYLEABLE_21 = {
            2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838
    };

    /**
     * Holds ten entries, five lower-band ones at indices 0 to 4 and five higher-band ones at
     * indices 5 to 9; 2130968840 at index 7 also occurs in STYLEABLE_13 and STYLEABLE_39.
     */
    public static final int[] STYLEABLE_22 = {
            16844082, 16844083, 16844095, 16844143, 16844144, 2130968831, 2130968839, 2130968840,
            2130968841, 2130969203
    };

    /**
     * Holds twelve lower-band entries at indices 0 to 11, written as rows of nine and three.
     */
    public static final int[] STYLEABLE_23 = {
            16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
            16844049, 16844050, 16844051
    };

    public static final int[] STYLEABLE_24 = {
            16843173, 16844052
    };

    /**
     * Holds nine entries, five lower-band then four higher-band; 2130968778 at index 5 also
     * appears in STYLEABLE_1.
     */
    public static final int[] STYLEABLE_25 = {
            16842927, 16842948, 16843046, 16843047, 16843048, 2130968778, 2130968780, 2130968985,
            2130969073
    };

    /**
     * Holds four lower-band entries, with 16842931 again at index 0.
     */
    public static final int[] STYLEABLE_26 = {
            16842931, 16842996, 16842997, 16843137
    };

    /**
     * Holds two consecutive lower-band values, 16843436 and 16843437.
     */
    public static final int[] STYLEABLE_27 = {
            16843436, 16843437
    };

    /**
     * Holds six lower-band entries. Five of them also occur in STYLEABLE_29 at other indices; for
     * example, 16842960 is at index 1 here and index 2 there, while 16843232 appears only here.
     */
    public static final int[] STYLEABLE_28 = {
            16842766, 16842960, 16843156, 16843230, 16843231, 16843232
    };

    /**
     * Holds 23 entries: thirteen lower-band values at indices 0 to 12, then ten higher-band ones
     * at indices 13 to 22, ending with 2130969199.
     */
    public static final int[] STYLEABLE_29 = {
            16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
            16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968620, 2130968744,
            2130968867, 2130968868, 2130968994, 2130969072, 2130969199
    };

    /**
     * Holds nine entries: 16842926, then the consecutive run 16843052 to 16843057, then two
     * higher-band values.
     */
    public static final int[] STYLEABLE_30 = {
            16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969024, 2130969101
    };

    /**
     * Holds three entries, two lower-band then 2130968997; 16843126 at index 0 is also index 1 of
     * STYLEABLE_35.
     */
    public static final int[] STYLEABLE_31 = {
            16843126, 16843465, 2130968997
    };

    public static final int[] STYLEABLE_32 = {2130969092};

    /**
     * Holds 2130968998 and 2130969001; the two values between them, 2130968999 and 2130969000, sit
     * in STYLEABLE_41 instead.
     */
    public static final int[] STYLEABLE_33 = {
            2130968998, 2130969001
    };

    /**
     * Holds 17 entries: four lower-band values, then thirteen higher-band ones, ending with
     * 2130969208 at index 16.
     */
    public static final int[] STYLEABLE_34 = {
            16842970, 16843039, 16843296, 16843364, 2130968715, 2130968740, 2130968765, 2130968845,
            2130968869, 2130968896, 2130969028, 2130969029, 2130969041, 2130969042, 2130969102, 2130969107,
            2130969208
    };

    /**
     * Holds five entries; 2130969012 at index 4 also appears in STYLEABLE_1 and STYLEABLE_40.
     */
    public static final int[] STYLEABLE_35 = {
            16842930, 16843126, 16843131, 16843362, 2130969012
    };

    /**
     * Holds the same six values as STYLEABLE_7 in a separate array object, so a write to one
     * leaves the other unchanged.
     */
    public static final int[] STYLEABLE_36 = {
            16843036, 16843156, 16843157, 16843158, 16843532, 16843533
    };

    /**
     * Holds the single entry 16843161, which it shares with STYLEABLE_8 and STYLEABLE_9.
     */
    public static final int[] STYLEABLE_37 = {16843161};

    /**
     * Holds 14 entries, three lower-band then eleven higher-band; 16843074 at index 2 also opens
     * STYLEABLE_11.
     */
    public static final int[] STYLEABLE_38 = {
            16843044, 16843045, 16843074, 2130969076, 2130969089, 2130969111, 2130969112, 2130969116,
            2130969175, 2130969176, 2130969177, 2130969200, 2130969201, 2130969202
    };

    /**
     * Holds 16 entries: twelve lower-band values at indices 0 to 11, then the four higher-band
     * values that also end STYLEABLE_13.
     */
    public static final int[] STYLEABLE_39 = {
            16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
            16843108, 16843692, 16844165, 2130968832, 2130968840, 2130969145, 2130969171
    };

    /**
     * Holds 30 entries at indices 0 to 29, two lower-band then 28 higher-band. The run 2130968745
     * to 2130968750 sits at indices 5 to 10 here but at indices 3 to 8 in STYLEABLE_1.
     */
    public static final int[] STYLEABLE_40 = {
            16842927, 16843072, 2130968664, 2130968723, 2130968724, 2130968745, 2130968746, 2130968747,
            2130968748, 2130968749, 2130968750, 2130968976, 2130968977, 2130968981, 2130968986, 2130968989,
            2130968990, 2130969012, 2130969103, 2130969104, 2130969105, 2130969183, 2130969185, 2130969186,
            2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192
    };

    /**
     * Holds five entries, two lower-band then three higher-band; index 0, 16842752, is the
     * smallest value in any array here.
     */
    public static final int[] STYLEABLE_41 = {
            16842752, 16842970, 2130968999, 2130969000, 2130969173
    };

    /**
     * Holds three entries: one lower-band value, followed by 2130968632 and 2130968633.
     */
    public static final int[] STYLEABLE_42 = {
            16842964, 2130968632, 2130968633
    };

    /**
     * Holds three lower-band entries. The value at index 0, 16842960, also opens STYLEABLE_8, and
     * 16842994 and 16842995 at indices 1 and 2 are consecutive.
     */
    public static final int[] STYLEABLE_43 = {
            16842960, 16842994, 16842995
    };

}
