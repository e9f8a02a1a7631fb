/*
 * Holds fixed integer data for the package: 434 int constants, all equal to 0, and 44 int arrays
 * of values. Nothing here computes a result; callers read the fields directly through the class
 * name. The only behaviour is the static block, which passes the class object to
 * StringTable.register when the class is first initialized. The int constants are compile-time
 * constants that javac copies into the classes that read them, so reading them does not initialize
 * this class, while reading any array field does and so runs that registration first.
 */
package app.core;

public final class ResourceIds6 {

  static {
    // This runs once, when the class is initialized. Static blocks and field initializers run in
    // textual order, so at this point every STYLEABLE_ array field below is still null. The
    // STYLEABLE_INDEX_ constants already hold their values, because constant variables are set
    // before any initializer code runs.
    StringTable.register(ResourceIds6.class, 84);
  }

    /**
     * Being private and empty, this blocks instantiation from outside the class, so every member
     * is reached statically.
     */
    private ResourceIds6() {
  }

  /**
   * Each STYLEABLE_INDEX_ field from here on is a constant variable set to 0. Because javac
   * inlines such values into every class that reads them, a change here reaches a caller only
   * after that caller is recompiled. Used as a position, 0 is valid for every array below except
   * the empty STYLEABLE_04, where reading element 0 throws ArrayIndexOutOfBoundsException.
   */
  public static final int STYLEABLE_INDEX_001 = 0;
  public static final int STYLEABLE_INDEX_002 = 0;
  public static final int STYLEABLE_INDEX_003 = 0;
  public static final int STYLEABLE_INDEX_004 = 0;
  public static final int STYLEABLE_INDEX_005 = 0;
  public static final int STYLEABLE_INDEX_006 = 0;
  public static final int STYLEABLE_INDEX_007 = 0;
  public static final int STYLEABLE_INDEX_008 = 0;
  public static final int STYLEABLE_INDEX_009 = 0;
  public static final int STYLEABLE_INDEX_010 = 0;
  public static final int STYLEABLE_INDEX_011 = 0;
  public static final int STYLEABLE_INDEX_012 = 0;
  public static final int STYLEABLE_INDEX_013 = 0;
  public static final int STYLEABLE_INDEX_014 = 0;
  public static final int STYLEABLE_INDEX_015 = 0;
  public static final int STYLEABLE_INDEX_016 = 0;
  public static final int STYLEABLE_INDEX_017 = 0;
  public static final int STYLEABLE_INDEX_018 = 0;
  public static final int STYLEABLE_INDEX_019 = 0;
  public static final int STYLEABLE_INDEX_020 = 0;
  public static final int STYLEABLE_INDEX_021 = 0;
  public static final int STYLEABLE_INDEX_022 = 0;
  public static final int STYLEABLE_INDEX_023 = 0;
  public static final int STYLEABLE_INDEX_024 = 0;
  public static final int STYLEABLE_INDEX_025 = 0;
  public static final int STYLEABLE_INDEX_026 = 0;
  public static final int STYLEABLE_INDEX_027 = 0;
  public static final int STYLEABLE_INDEX_028 = 0;
  public static final int STYLEABLE_INDEX_029 = 0;
  public static final int STYLEABLE_INDEX_030 = 0;
  public static final int STYLEABLE_INDEX_031 = 0;
  public static final int STYLEABLE_INDEX_032 = 0;
  public static final int STYLEABLE_INDEX_033 = 0;
  public static final int STYLEABLE_INDEX_034 = 0;
  public static final int STYLEABLE_INDEX_035 = 0;
  public static final int STYLEABLE_INDEX_036 = 0;
  public static final int STYLEABLE_INDEX_037 = 0;
  public static final int STYLEABLE_INDEX_038 = 0;
  public static final int STYLEABLE_INDEX_039 = 0;
  public static final int STYLEABLE_INDEX_040 = 0;
  public static final int STYLEABLE_INDEX_041 = 0;
  public static final int STYLEABLE_INDEX_042 = 0;
  public static final int STYLEABLE_INDEX_043 = 0;
  public static final int STYLEABLE_INDEX_044 = 0;
  public static final int STYLEABLE_INDEX_045 = 0;
  public static final int STYLEABLE_INDEX_046 = 0;
  public static final int STYLEABLE_INDEX_047 = 0;
  public static final int STYLEABLE_INDEX_048 = 0;
  public static final int STYLEABLE_INDEX_049 = 0;
  public static final int STYLEABLE_INDEX_050 = 0;
  public static final int STYLEABLE_INDEX_051 = 0;
  public static final int STYLEABLE_INDEX_052 = 0;
  public static final int STYLEABLE_INDEX_053 = 0;
  public static final int STYLEABLE_INDEX_054 = 0;
  public static final int STYLEABLE_INDEX_055 = 0;
  public static final int STYLEABLE_INDEX_056 = 0;
  public static final int STYLEABLE_INDEX_057 = 0;
  public static final int STYLEABLE_INDEX_058 = 0;
  public static final int STYLEABLE_INDEX_059 = 0;
  public static final int STYLEABLE_INDEX_060 = 0;
  public static final int STYLEABLE_INDEX_061 = 0;
  public static final int STYLEABLE_INDEX_062 = 0;
  public static final int STYLEABLE_INDEX_063 = 0;
  public static final int STYLEABLE_INDEX_064 = 0;
  public static final int STYLEABLE_INDEX_065 = 0;
  public static final int STYLEABLE_INDEX_066 = 0;
  public static final int STYLEABLE_INDEX_067 = 0;
  public static final int STYLEABLE_INDEX_068 = 0;
  public static final int STYLEABLE_INDEX_069 = 0;
  public static final int STYLEABLE_INDEX_070 = 0;
  public static final int STYLEABLE_INDEX_071 = 0;
  public static final int STYLEABLE_INDEX_072 = 0;
  public static final int STYLEABLE_INDEX_073 = 0;
  public static final int STYLEABLE_INDEX_074 = 0;
  public static final int STYLEABLE_INDEX_075 = 0;
  public static final int STYLEABLE_INDEX_076 = 0;
  public static final int STYLEABLE_INDEX_077 = 0;
  public static final int STYLEABLE_INDEX_078 = 0;
  public static final int STYLEABLE_INDEX_079 = 0;
  public static final int STYLEABLE_INDEX_080 = 0;
  public static final int STYLEABLE_INDEX_081 = 0;
  public static final int STYLEABLE_INDEX_082 = 0;
  public static final int STYLEABLE_INDEX_083 = 0;
  public static final int STYLEABLE_INDEX_084 = 0;
  public static final int STYLEABLE_INDEX_085 = 0;
  public static final int STYLEABLE_INDEX_086 = 0;
  public static final int STYLEABLE_INDEX_087 = 0;
  public static final int STYLEABLE_INDEX_088 = 0;
  public static final int STYLEABLE_INDEX_089 = 0;
  public static final int STYLEABLE_INDEX_090 = 0;
  public static final int STYLEABLE_INDEX_091 = 0;
  public static final int STYLEABLE_INDEX_092 = 0;
  public static final int STYLEABLE_INDEX_093 = 0;
  public static final int STYLEABLE_INDEX_094 = 0;
  public static final int STYLEABLE_INDEX_095 = 0;
  public static final int STYLEABLE_INDEX_096 = 0;
  public static final int STYLEABLE_INDEX_097 = 0;
  public static final int STYLEABLE_INDEX_098 = 0;
  public static final int STYLEABLE_INDEX_099 = 0;
  public static final int STYLEABLE_INDEX_100 = 0;
  public static final int STYLEABLE_INDEX_101 = 0;
  public static final int STYLEABLE_INDEX_102 = 0;
  public static final int STYLEABLE_INDEX_103 = 0;
  public static final int STYLEABLE_INDEX_104 = 0;
  public static final int STYLEABLE_INDEX_105 = 0;
  public static final int STYLEABLE_INDEX_106 = 0;
  public static final int STYLEABLE_INDEX_107 = 0;
  public static final int STYLEABLE_INDEX_108 = 0;
  public static final int STYLEABLE_INDEX_109 = 0;
  public static final int STYLEABLE_INDEX_110 = 0;
  public static final int STYLEABLE_INDEX_111 = 0;
  public static final int STYLEABLE_INDEX_112 = 0;
  public static final int STYLEABLE_INDEX_113 = 0;
  public static final int STYLEABLE_INDEX_114 = 0;
  public static final int STYLEABLE_INDEX_115 = 0;
  public static final int STYLEABLE_INDEX_116 = 0;
  public static final int STYLEABLE_INDEX_117 = 0;
  public static final int STYLEABLE_INDEX_118 = 0;
  public static final int STYLEABLE_INDEX_119 = 0;
  public static final int STYLEABLE_INDEX_120 = 0;
  public static final int STYLEABLE_INDEX_121 = 0;
  public static final int STYLEABLE_INDEX_122 = 0;
  public static final int STYLEABLE_INDEX_123 = 0;
  public static final int STYLEABLE_INDEX_124 = 0;
  public static final int STYLEABLE_INDEX_125 = 0;
  public static final int STYLEABLE_INDEX_126 = 0;
  public static final int STYLEABLE_INDEX_127 = 0;
  public static final int STYLEABLE_INDEX_128 = 0;
  public static final int STYLEABLE_INDEX_129 = 0;
  public static final int STYLEABLE_INDEX_130 = 0;
  public static final int STYLEABLE_INDEX_131 = 0;
  public static final int STYLEABLE_INDEX_132 = 0;
  public static final int STYLEABLE_INDEX_133 = 0;
  public static final int STYLEABLE_INDEX_134 = 0;
  public static final int STYLEABLE_INDEX_135 = 0;
  public static final int STYLEABLE_INDEX_136 = 0;
  public static final int STYLEABLE_INDEX_137 = 0;
  public static final int STYLEABLE_INDEX_138 = 0;
  public static final int STYLEABLE_INDEX_139 = 0;
  public static final int STYLEABLE_INDEX_140 = 0;
  public static final int STYLEABLE_INDEX_141 = 0;
  public static final int STYLEABLE_INDEX_142 = 0;
  public static final int STYLEABLE_INDEX_143 = 0;
  public static final int STYLEABLE_INDEX_144 = 0;
  public static final int STYLEABLE_INDEX_145 = 0;
  public static final int STYLEABLE_INDEX_146 = 0;
  public static final int STYLEABLE_INDEX_147 = 0;
  public static final int STYLEABLE_INDEX_148 = 0;
  public static final int STYLEABLE_INDEX_149 = 0;
  public static final int STYLEABLE_INDEX_150 = 0;
  public static final int STYLEABLE_INDEX_151 = 0;
  public static final int STYLEABLE_INDEX_152 = 0;
  public static final int STYLEABLE_INDEX_153 = 0;
  public static final int STYLEABLE_INDEX_154 = 0;
  public static final int STYLEABLE_INDEX_155 = 0;
  public static final int STYLEABLE_INDEX_156 = 0;
  public static final int STYLEABLE_INDEX_157 = 0;
  public static final int STYLEABLE_INDEX_158 = 0;
  public static final int STYLEABLE_INDEX_159 = 0;
  public static final int STYLEABLE_INDEX_160 = 0;
  public static final int STYLEABLE_INDEX_161 = 0;
  public static final int STYLEABLE_INDEX_162 = 0;
  public static final int STYLEABLE_INDEX_163 = 0;
  public static final int STYLEABLE_INDEX_164 = 0;
  public static final int STYLEABLE_INDEX_165 = 0;
  public static final int STYLEABLE_INDEX_166 = 0;
  public static final int STYLEABLE_INDEX_167 = 0;
  public static final int STYLEABLE_INDEX_168 = 0;
  public static final int STYLEABLE_INDEX_169 = 0;
  public static final int STYLEABLE_INDEX_170 = 0;
  public static final int STYLEABLE_INDEX_171 = 0;
  public static final int STYLEABLE_INDEX_172 = 0;
  public static final int STYLEABLE_INDEX_173 = 0;
  public static final int STYLEABLE_INDEX_174 = 0;
  public static final int STYLEABLE_INDEX_175 = 0;
  public static final int STYLEABLE_INDEX_176 = 0;
  public static final int STYLEABLE_INDEX_177 = 0;
  public static final int STYLEABLE_INDEX_178 = 0;
  public static final int STYLEABLE_INDEX_179 = 0;
  public static final int STYLEABLE_INDEX_180 = 0;
  public static final int STYLEABLE_INDEX_181 = 0;
  public static final int STYLEABLE_INDEX_182 = 0;
  public static final int STYLEABLE_INDEX_183 = 0;
  public static final int STYLEABLE_INDEX_184 = 0;
  public static final int STYLEABLE_INDEX_185 = 0;
  public static final int STYLEABLE_INDEX_186 = 0;
  public static final int STYLEABLE_INDEX_187 = 0;
  public static final int STYLEABLE_INDEX_188 = 0;
  public static final int STYLEABLE_INDEX_189 = 0;
  public static final int STYLEABLE_INDEX_190 = 0;
  public static final int STYLEABLE_INDEX_191 = 0;
  public static final int STYLEABLE_INDEX_192 = 0;
  public static final int STYLEABLE_INDEX_193 = 0;
  public static final int STYLEABLE_INDEX_194 = 0;
  public static final int STYLEABLE_INDEX_195 = 0;
  public static final int STYLEABLE_INDEX_196 = 0;
  public static final int STYLEABLE_INDEX_197 = 0;
  public static final int STYLEABLE_INDEX_198 = 0;
  public static final int STYLEABLE_INDEX_199 = 0;
  public static final int STYLEABLE_INDEX_200 = 0;
  public static final int STYLEABLE_INDEX_201 = 0;
  public static final int STYLEABLE_INDEX_202 = 0;
  public static final int STYLEABLE_INDEX_203 = 0;
  public static final int STYLEABLE_INDEX_204 = 0;
  public static final int STYLEABLE_INDEX_205 = 0;
  public static final int STYLEABLE_INDEX_206 = 0;
  public static final int STYLEABLE_INDEX_207 = 0;
  public static final int STYLEABLE_INDEX_208 = 0;
  public static final int STYLEABLE_INDEX_209 = 0;
  public static final int STYLEABLE_INDEX_210 = 0;
  public static final int STYLEABLE_INDEX_211 = 0;
  public static final int STYLEABLE_INDEX_212 = 0;
  public static final int STYLEABLE_INDEX_213 = 0;
  public static final int STYLEABLE_INDEX_214 = 0;
  public static final int STYLEABLE_INDEX_215 = 0;
  public static final int STYLEABLE_INDEX_216 = 0;
  public static final int STYLEABLE_INDEX_217 = 0;
  public static final int STYLEABLE_INDEX_218 = 0;
  public static final int STYLEABLE_INDEX_219 = 0;
  public static final int STYLEABLE_INDEX_220 = 0;
  public static final int STYLEABLE_INDEX_221 = 0;
  public static final int STYLEABLE_INDEX_222 = 0;
  public static final int STYLEABLE_INDEX_223 = 0;
  public static final int STYLEABLE_INDEX_224 = 0;
  public static final int STYLEABLE_INDEX_225 = 0;
  public static final int STYLEABLE_INDEX_226 = 0;
  public static final int STYLEABLE_INDEX_227 = 0;
  public static final int STYLEABLE_INDEX_228 = 0;
  public static final int STYLEABLE_INDEX_229 = 0;
  public static final int STYLEABLE_INDEX_230 = 0;
  public static final int STYLEABLE_INDEX_231 = 0;
  public static final int STYLEABLE_INDEX_232 = 0;
  public static final int STYLEABLE_INDEX_233 = 0;
  public static final int STYLEABLE_INDEX_234 = 0;
  public static final int STYLEABLE_INDEX_235 = 0;
  public static final int STYLEABLE_INDEX_236 = 0;
  public static final int STYLEABLE_INDEX_237 = 0;
  public static final int STYLEABLE_INDEX_238 = 0;
  public static final int STYLEABLE_INDEX_239 = 0;
  public static final int STYLEABLE_INDEX_240 = 0;
  public static final int STYLEABLE_INDEX_241 = 0;
  public static final int STYLEABLE_INDEX_242 = 0;
  public static final int STYLEABLE_INDEX_243 = 0;
  public static final int STYLEABLE_INDEX_244 = 0;
  public static final int STYLEABLE_INDEX_245 = 0;
  public static final int STYLEABLE_INDEX_246 = 0;
  public static final int STYLEABLE_INDEX_247 = 0;
  public static final int STYLEABLE_INDEX_248 = 0;
  public static final int STYLEABLE_INDEX_249 = 0;
  public static final int STYLEABLE_INDEX_250 = 0;
  public static final int STYLEABLE_INDEX_251 = 0;
  public static final int STYLEABLE_INDEX_252 = 0;
  public static final int STYLEABLE_INDEX_253 = 0;
  public static final int STYLEABLE_INDEX_254 = 0;
  public static final int STYLEABLE_INDEX_255 = 0;
  public static final int STYLEABLE_INDEX_256 = 0;
  public static final int STYLEABLE_INDEX_257 = 0;
  public static final int STYLEABLE_INDEX_258 = 0;
  public static final int STYLEABLE_INDEX_259 = 0;
  public static final int STYLEABLE_INDEX_260 = 0;
  public static final int STYLEABLE_INDEX_261 = 0;
  public static final int STYLEABLE_INDEX_262 = 0;
  public static final int STYLEABLE_INDEX_263 = 0;
  public static final int STYLEABLE_INDEX_264 = 0;
  public static final int STYLEABLE_INDEX_265 = 0;
  public static final int STYLEABLE_INDEX_266 = 0;
  public static final int STYLEABLE_INDEX_267 = 0;
  public static final int STYLEABLE_INDEX_268 = 0;
  public static final int STYLEABLE_INDEX_269 = 0;
  public static final int STYLEABLE_INDEX_270 = 0;
  public static final int STYLEABLE_INDEX_271 = 0;
  public static final int STYLEABLE_INDEX_272 = 0;
  public static final int STYLEABLE_INDEX_273 = 0;
  public static final int STYLEABLE_INDEX_274 = 0;
  public static final int STYLEABLE_INDEX_275 = 0;
  public static final int STYLEABLE_INDEX_276 = 0;
  public static final int STYLEABLE_INDEX_277 = 0;
  public static final int STYLEABLE_INDEX_278 = 0;
  public static final int STYLEABLE_INDEX_279 = 0;
  public static final int STYLEABLE_INDEX_280 = 0;
  public static final int STYLEABLE_INDEX_281 = 0;
  public static final int STYLEABLE_INDEX_282 = 0;
  public static final int STYLEABLE_INDEX_283 = 0;
  public static final int STYLEABLE_INDEX_284 = 0;
  public static final int STYLEABLE_INDEX_285 = 0;
  public static final int STYLEABLE_INDEX_286 = 0;
  public static final int STYLEABLE_INDEX_287 = 0;
  public static final int STYLEABLE_INDEX_288 = 0;
  public static final int STYLEABLE_INDEX_289 = 0;
  public static final int STYLEABLE_INDEX_290 = 0;
  public static final int STYLEABLE_INDEX_291 = 0;
  public static final int STYLEABLE_INDEX_292 = 0;
  public static final int STYLEABLE_INDEX_293 = 0;
  public static final int STYLEABLE_INDEX_294 = 0;
  public static final int STYLEABLE_INDEX_295 = 0;
  public static final int STYLEABLE_INDEX_296 = 0;
  public static final int STYLEABLE_INDEX_297 = 0;
  public static final int STYLEABLE_INDEX_298 = 0;
  public static final int STYLEABLE_INDEX_299 = 0;
  public static final int STYLEABLE_INDEX_300 = 0;
  public static final int STYLEABLE_INDEX_301 = 0;
  public static final int STYLEABLE_INDEX_302 = 0;
  public static final int STYLEABLE_INDEX_303 = 0;
  public static final int STYLEABLE_INDEX_304 = 0;
  public static final int STYLEABLE_INDEX_305 = 0;
  public static final int STYLEABLE_INDEX_306 = 0;
  public static final int STYLEABLE_INDEX_307 = 0;
  public static final int STYLEABLE_INDEX_308 = 0;
  public static final int STYLEABLE_INDEX_309 = 0;
  public static final int STYLEABLE_INDEX_310 = 0;
  public static final int STYLEABLE_INDEX_311 = 0;
  public static final int STYLEABLE_INDEX_312 = 0;
  public static final int STYLEABLE_INDEX_313 = 0;
  public static final int STYLEABLE_INDEX_314 = 0;
  public static final int STYLEABLE_INDEX_315 = 0;
  public static final int STYLEABLE_INDEX_316 = 0;
  public static final int STYLEABLE_INDEX_317 = 0;
  public static final int STYLEABLE_INDEX_318 = 0;
  public static final int STYLEABLE_INDEX_319 = 0;
  public static final int STYLEABLE_INDEX_320 = 0;
  public static final int STYLEABLE_INDEX_321 = 0;
  public static final int STYLEABLE_INDEX_322 = 0;
  public static final int STYLEABLE_INDEX_323 = 0;
  public static final int STYLEABLE_INDEX_324 = 0;
  public static final int STYLEABLE_INDEX_325 = 0;
  public static final int STYLEABLE_INDEX_326 = 0;
  public static final int STYLEABLE_INDEX_327 = 0;
  public static final int STYLEABLE_INDEX_328 = 0;
  public static final int STYLEABLE_INDEX_329 = 0;
  public static final int STYLEABLE_INDEX_330 = 0;
  public static final int STYLEABLE_INDEX_331 = 0;
  public static final int STYLEABLE_INDEX_332 = 0;
  public static final int STYLEABLE_INDEX_333 = 0;
  public static final int STYLEABLE_INDEX_334 = 0;
  public static final int STYLEABLE_INDEX_335 = 0;
  public static final int STYLEABLE_INDEX_336 = 0;
  public static final int STYLEABLE_INDEX_337 = 0;
  public static final int STYLEABLE_INDEX_338 = 0;
  public static final int STYLEABLE_INDEX_339 = 0;
  public static final int STYLEABLE_INDEX_340 = 0;
  public static final int STYLEABLE_INDEX_341 = 0;
  public static final int STYLEABLE_INDEX_342 = 0;
  public static final int STYLEABLE_INDEX_343 = 0;
  public static final int STYLEABLE_INDEX_344 = 0;
  public static final int STYLEABLE_INDEX_345 = 0;
  public static final int STYLEABLE_INDEX_346 = 0;
  public static final int STYLEABLE_INDEX_347 = 0;
  public static final int STYLEABLE_INDEX_348 = 0;
  public static final int STYLEABLE_INDEX_349 = 0;
  public static final int STYLEABLE_INDEX_350 = 0;
  public static final int STYLEABLE_INDEX_351 = 0;
  public static final int STYLEABLE_INDEX_352 = 0;
  public static final int STYLEABLE_INDEX_353 = 0;
  public static final int STYLEABLE_INDEX_354 = 0;
  public static final int STYLEABLE_INDEX_355 = 0;
  public static final int STYLEABLE_INDEX_356 = 0;
  public static final int STYLEABLE_INDEX_357 = 0;
  public static final int STYLEABLE_INDEX_358 = 0;
  public static final int STYLEABLE_INDEX_359 = 0;
  public static final int STYLEABLE_INDEX_360 = 0;
  public static final int STYLEABLE_INDEX_361 = 0;
  public static final int STYLEABLE_INDEX_362 = 0;
  public static final int STYLEABLE_INDEX_363 = 0;
  public static final int STYLEABLE_INDEX_364 = 0;
  public static final int STYLEABLE_INDEX_365 = 0;
  public static final int STYLEABLE_INDEX_366 = 0;
  public static final int STYLEABLE_INDEX_367 = 0;
  public static final int STYLEABLE_INDEX_368 = 0;
  public static final int STYLEABLE_INDEX_369 = 0;
  public static final int STYLEABLE_INDEX_370 = 0;
  public static final int STYLEABLE_INDEX_371 = 0;
  public static final int STYLEABLE_INDEX_372 = 0;
  public static final int STYLEABLE_INDEX_373 = 0;
  public static final int STYLEABLE_INDEX_374 = 0;
  public static final int STYLEABLE_INDEX_375 = 0;
  public static final int STYLEABLE_INDEX_376 = 0;
  public static final int STYLEABLE_INDEX_377 = 0;
  public static final int STYLEABLE_INDEX_378 = 0;
  public static final int STYLEABLE_INDEX_379 = 0;
  public static final int STYLEABLE_INDEX_380 = 0;
  public static final int STYLEABLE_INDEX_381 = 0;
  public static final int STYLEABLE_INDEX_382 = 0;
  public static final int STYLEABLE_INDEX_383 = 0;
  public static final int STYLEABLE_INDEX_384 = 0;
  public static final int STYLEABLE_INDEX_385 = 0;
  public static final int STYLEABLE_INDEX_386 = 0;
  public static final int STYLEABLE_INDEX_387 = 0;
  public static final int STYLEABLE_INDEX_388 = 0;
  public static final int STYLEABLE_INDEX_389 = 0;
  public static final int STYLEABLE_INDEX_390 = 0;
  public static final int STYLEABLE_INDEX_391 = 0;
  public static final int STYLEABLE_INDEX_392 = 0;
  public static final int STYLEABLE_INDEX_393 = 0;
  public static final int STYLEABLE_INDEX_394 = 0;
  public static final int STYLEABLE_INDEX_395 = 0;
  public static final int STYLEABLE_INDEX_396 = 0;
  public static final int STYLEABLE_INDEX_397 = 0;
  public static final int STYLEABLE_INDEX_398 = 0;
  public static final int STYLEABLE_INDEX_399 = 0;
  public static final int STYLEABLE_INDEX_400 = 0;
  public static final int STYLEABLE_INDEX_401 = 0;
  public static final int STYLEABLE_INDEX_402 = 0;
  public static final int STYLEABLE_INDEX_403 = 0;
  public static final int STYLEABLE_INDEX_404 = 0;
  public static final int STYLEABLE_INDEX_405 = 0;
  public static final int STYLEABLE_INDEX_406 = 0;
  public static final int STYLEABLE_INDEX_407 = 0;
  public static final int STYLEABLE_INDEX_408 = 0;
  public static final int STYLEABLE_INDEX_409 = 0;
  public static final int STYLEABLE_INDEX_410 = 0;
  public static final int STYLEABLE_INDEX_411 = 0;
  public static final int STYLEABLE_INDEX_412 = 0;
  public static final int STYLEABLE_INDEX_413 = 0;
  public static final int STYLEABLE_INDEX_414 = 0;
  public static final int STYLEABLE_INDEX_415 = 0;
  public static final int STYLEABLE_INDEX_416 = 0;
  public static final int STYLEABLE_INDEX_417 = 0;
  public static final int STYLEABLE_INDEX_418 = 0;
  public static final int STYLEABLE_INDEX_419 = 0;
  public static final int STYLEABLE_INDEX_420 = 0;
  public static final int STYLEABLE_INDEX_421 = 0;
  public static final int STYLEABLE_INDEX_422 = 0;
  public static final int STYLEABLE_INDEX_423 = 0;
  public static final int STYLEABLE_INDEX_424 = 0;
  public static final int STYLEABLE_INDEX_425 = 0;
  public static final int STYLEABLE_INDEX_426 = 0;
  public static final int STYLEABLE_INDEX_427 = 0;
  public static final int STYLEABLE_INDEX_428 = 0;
  public static final int STYLEABLE_INDEX_429 = 0;
  public static final int STYLEABLE_INDEX_430 = 0;
  public static final int STYLEABLE_INDEX_431 = 0;
  public static final int STYLEABLE_INDEX_432 = 0;
  public static final int STYLEABLE_INDEX_433 = 0;
  /**
   * This closes an unbroken run from STYLEABLE_INDEX_001, so the run holds 434 constants. That is
   * far more than the length of the longest array below, STYLEABLE_15, which has 125 entries.
   */
  public static final int STYLEABLE_INDEX_434 = 0;

  /**
   * Every array below lists its values in strictly ascending order with no repeats. The values
   * come from two bands: 16,842,752 to 16,844,165, and 2,130,968,576 to 2,130,969,219, which is
   * still under Integer.MAX_VALUE (2,147,483,647) and so fits in an int. When an array holds both
   * bands, ascending order puts all smaller values first. STYLEABLE_01 holds 29 large-band values,
   * so its valid positions run from 0 to 28.
   */
  public static final int[] STYLEABLE_01 = { 2130968629, 2130968630, 2130968631, 2130968745, 2130968746, 2130968747, 2130968748,
      2130968749, 2130968750, 2130968764, 2130968777, 2130968778, 2130968799, 2130968847, 2130968852,
      2130968857, 2130968858, 2130968860, 2130968874, 2130968886, 2130968976, 2130968991, 2130969012,
      2130969026, 2130969027, 2130969103, 2130969106, 2130969183, 2130969193 };
  /**
   * STYLEABLE_02 and STYLEABLE_03 hold one value each, so only position 0 is valid. The value in
   * STYLEABLE_02 also opens STYLEABLE_20 and STYLEABLE_27, but each array is its own object, so
   * writing into one leaves the others unchanged.
   */
  public static final int[] STYLEABLE_02 = { 16842931 };
  public static final int[] STYLEABLE_03 = { 16843071 };
  /**
   * STYLEABLE_04 has length 0. Any index, including 0, throws ArrayIndexOutOfBoundsException, and
   * a for-each loop over it runs no iterations.
   */
  public static final int[] STYLEABLE_04 = {};
  /**
   * Five of these six values also appear in STYLEABLE_01, but 2130968722 does not. The shared
   * values sit at different positions in the two arrays: 2130968847 is at position 3 here and at
   * position 13 in STYLEABLE_01.
   */
  public static final int[] STYLEABLE_05 = { 2130968629, 2130968630, 2130968722, 2130968847, 2130969106, 2130969193 };
  public static final int[] STYLEABLE_06 = { 2130968809, 2130968875 };
  /**
   * The first value comes from the small band and sits at position 0. The remaining seven come
   * from the large band and sit at positions 1 to 7.
   */
  public static final int[] STYLEABLE_07 = { 16842994, 2130968665, 2130968666, 2130968965, 2130968966, 2130968988, 2130969077, 2130969078 };
  /**
   * STYLEABLE_08 and STYLEABLE_37 list the same six values in the same order but are distinct
   * array objects. Comparing them with == gives false, while java.util.Arrays.equals gives true.
   */
  public static final int[] STYLEABLE_08 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  public static final int[] STYLEABLE_09 = { 16842960, 16843161 };
  public static final int[] STYLEABLE_10 = { 16843161, 16843849, 16843850, 16843851 };
  public static final int[] STYLEABLE_11 = { 16843033, 2130969090, 2130969181, 2130969182 };
  public static final int[] STYLEABLE_12 = { 16843074, 2130969178, 2130969179, 2130969180 };
  public static final int[] STYLEABLE_13 = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667 };
  /**
   * This array has 21 entries: one small-band value at position 0, then 20 large-band values at
   * positions 1 to 20. Its last four values, 2130968832, 2130968840, 2130969145 and 2130969171,
   * are also the last four of STYLEABLE_40.
   */
  public static final int[] STYLEABLE_14 = { 16842804, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968782, 2130968783,
      2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130968829, 2130968832,
      2130968840, 2130968895, 2130968959, 2130969145, 2130969171 };
  /**
   * At 125 entries this is the longest array, with valid positions 0 to 124. Two small-band values
   * fill positions 0 and 1, and the large band starts at position 2. Gaps in the run are part of
   * the data: it skips from 2130968588 to 2130968590, and 2130968589 appears in STYLEABLE_30
   * instead.
   */
  public static final int[] STYLEABLE_15 = { 16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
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
      2130969215, 2130969216, 2130969217, 2130969218, 2130969219 };
  /**
   * This array holds a single large-band value, so 0 is its only valid position.
   */
  public static final int[] STYLEABLE_16 = { 2130968618 };
  public static final int[] STYLEABLE_17 = { 16843173, 16843551, 2130968619 };
  public static final int[] STYLEABLE_18 = { 16843015, 2130968663, 2130968670, 2130968671 };
  public static final int[] STYLEABLE_19 = { 2130968893, 2130969097 };
  public static final int[] STYLEABLE_20 = { 16842931, 2130968898, 2130968899, 2130968900, 2130968944, 2130968953, 2130968954 };
  public static final int[] STYLEABLE_21 = { 2130968621, 2130968622, 2130968634, 2130968727, 2130968786, 2130968844, 2130969086,
      2130969174 };
  public static final int[] STYLEABLE_22 = { 2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838 };
  /**
   * This array has 10 entries: five small-band values at positions 0 to 4, then five large-band
   * values at positions 5 to 9. 2130968840 at position 7 also appears in STYLEABLE_14 and
   * STYLEABLE_40.
   */
  public static final int[] STYLEABLE_23 = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968831, 2130968839, 2130968840,
      2130968841, 2130969203 };
  /**
   * All 12 entries come from the small band, so this array has no large-band part at all.
   */
  public static final int[] STYLEABLE_24 = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
      16844049, 16844050, 16844051 };
  public static final int[] STYLEABLE_25 = { 16843173, 16844052 };
  /**
   * This array has nine entries: five small-band values at positions 0 to 4 and four large-band
   * values at positions 5 to 8.
   */
  public static final int[] STYLEABLE_26 = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968778, 2130968780, 2130968985,
      2130969073 };
  public static final int[] STYLEABLE_27 = { 16842931, 16842996, 16842997, 16843137 };
  public static final int[] STYLEABLE_28 = { 16843436, 16843437 };
  public static final int[] STYLEABLE_29 = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
  /**
   * This array has 23 entries: 13 small-band values at positions 0 to 12, then 10 large-band
   * values at positions 13 to 22. It is the only array that holds 2130968589.
   */
  public static final int[] STYLEABLE_30 = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
      16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968620, 2130968744,
      2130968867, 2130968868, 2130968994, 2130969072, 2130969199 };
  /**
   * This array has nine entries: seven small-band values at positions 0 to 6 and two large-band
   * values at positions 7 and 8.
   */
  public static final int[] STYLEABLE_31 = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969024, 2130969101 };
  public static final int[] STYLEABLE_32 = { 16843126, 16843465, 2130968997 };
  public static final int[] STYLEABLE_33 = { 2130969092 };
  public static final int[] STYLEABLE_34 = { 2130968998, 2130969001 };
  /**
   * This array has 17 entries: four small-band values at positions 0 to 3 and 13 large-band values
   * at positions 4 to 16.
   */
  public static final int[] STYLEABLE_35 = { 16842970, 16843039, 16843296, 16843364, 2130968715, 2130968740, 2130968765, 2130968845,
      2130968869, 2130968896, 2130969028, 2130969029, 2130969041, 2130969042, 2130969102, 2130969107,
      2130969208 };
  /**
   * The last value, 2130969012 at position 4, also appears in STYLEABLE_01 and STYLEABLE_41, each
   * time at a different position.
   */
  public static final int[] STYLEABLE_36 = { 16842930, 16843126, 16843131, 16843362, 2130969012 };
  public static final int[] STYLEABLE_37 = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
  /**
   * This array holds only 16843161. The same value is at position 0 of STYLEABLE_10 and at
   * position 1 of STYLEABLE_09.
   */
  public static final int[] STYLEABLE_38 = { 16843161 };
  /**
   * This array has 14 entries: three small-band values at positions 0 to 2 and 11 large-band
   * values at positions 3 to 13.
   */
  public static final int[] STYLEABLE_39 = { 16843044, 16843045, 16843074, 2130969076, 2130969089, 2130969111, 2130969112, 2130969116,
      2130969175, 2130969176, 2130969177, 2130969200, 2130969201, 2130969202 };
  /**
   * This array has 16 entries: 12 small-band values at positions 0 to 11 and four large-band
   * values at positions 12 to 15.
   */
  public static final int[] STYLEABLE_40 = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
      16843108, 16843692, 16844165, 2130968832, 2130968840, 2130969145, 2130969171 };
  /**
   * This array has 30 entries: two small-band values at positions 0 and 1, then 28 large-band
   * values. The run 2130968745 to 2130968750 sits at positions 5 to 10 here but at positions 3 to
   * 8 in STYLEABLE_01. A position therefore only picks the right value when it is used with its
   * own array, and inserting a value shifts every later position.
   */
  public static final int[] STYLEABLE_41 = { 16842927, 16843072, 2130968664, 2130968723, 2130968724, 2130968745, 2130968746, 2130968747,
      2130968748, 2130968749, 2130968750, 2130968976, 2130968977, 2130968981, 2130968986, 2130968989,
      2130968990, 2130969012, 2130969103, 2130969104, 2130969105, 2130969183, 2130969185, 2130969186,
      2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192 };
  /**
   * This array has five entries: two small-band values at positions 0 and 1 and three large-band
   * values at positions 2 to 4.
   */
  public static final int[] STYLEABLE_42 = { 16842752, 16842970, 2130968999, 2130969000, 2130969173 };
  public static final int[] STYLEABLE_43 = { 16842964, 2130968632, 2130968633 };
  /**
   * STYLEABLE_44 is the last array and has three small-band entries. Its first value, 16842960,
   * also appears in STYLEABLE_09, STYLEABLE_29 and STYLEABLE_30.
   */
  public static final int[] STYLEABLE_44 = { 16842960, 16842994, 16842995 };
}
