/*
 * Declares 644 named int constants, OP_000 through OP_643, all with the value 0, and hands the
 * class to StringTable.init once, when the class is initialized. The constants are compile-time
 * constants, so code elsewhere that reads them gets the value 0 copied in when it is compiled
 * rather than reading this class at run time. The class has no state and cannot be instantiated.
 */
package app.core;

/**
 * Being final, with only a private constructor, this class serves as a holder of static members
 * and is never subclassed or instantiated elsewhere.
 */
public final class OpCodes {
  /**
   * Each constant is a static final int set to a literal, which makes it a constant variable:
   * javac copies the 0 into every class that reads it. If a value here is changed, every class
   * that reads it must be recompiled, or it keeps using the old value. Because every constant
   * equals 0, no comparison can tell two of them apart, and two of them cannot be separate case
   * labels in one switch.
   */
  public static final int OP_000 = 0, OP_001 = 0, OP_002 = 0, OP_003 = 0, OP_004 = 0, OP_005 = 0, OP_006 = 0, OP_007 = 0, OP_008 = 0, OP_009 = 0;
  public static final int OP_010 = 0, OP_011 = 0, OP_012 = 0, OP_013 = 0, OP_014 = 0, OP_015 = 0, OP_016 = 0, OP_017 = 0, OP_018 = 0, OP_019 = 0;
  public static final int OP_020 = 0, OP_021 = 0, OP_022 = 0, OP_023 = 0, OP_024 = 0, OP_025 = 0, OP_026 = 0, OP_027 = 0, OP_028 = 0, OP_029 = 0;
  public static final int OP_030 = 0, OP_031 = 0, OP_032 = 0, OP_033 = 0, OP_034 = 0, OP_035 = 0, OP_036 = 0, OP_037 = 0, OP_038 = 0, OP_039 = 0;
  public static final int OP_040 = 0, OP_041 = 0, OP_042 = 0, OP_043 = 0, OP_044 = 0, OP_045 = 0, OP_046 = 0, OP_047 = 0, OP_048 = 0, OP_049 = 0;
  public static final int OP_050 = 0, OP_051 = 0, OP_052 = 0, OP_053 = 0, OP_054 = 0, OP_055 = 0, OP_056 = 0, OP_057 = 0, OP_058 = 0, OP_059 = 0;
  public static final int OP_060 = 0, OP_061 = 0, OP_062 = 0, OP_063 = 0, OP_064 = 0, OP_065 = 0, OP_066 = 0, OP_067 = 0, OP_068 = 0, OP_069 = 0;
  public static final int OP_070 = 0, OP_071 = 0, OP_072 = 0, OP_073 = 0, OP_074 = 0, OP_075 = 0, OP_076 = 0, OP_077 = 0, OP_078 = 0, OP_079 = 0;
  public static final int OP_080 = 0, OP_081 = 0, OP_082 = 0, OP_083 = 0, OP_084 = 0, OP_085 = 0, OP_086 = 0, OP_087 = 0, OP_088 = 0, OP_089 = 0;
  public static final int OP_090 = 0, OP_091 = 0, OP_092 = 0, OP_093 = 0, OP_094 = 0, OP_095 = 0, OP_096 = 0, OP_097 = 0, OP_098 = 0, OP_099 = 0;
  public static final int OP_100 = 0, OP_101 = 0, OP_102 = 0, OP_103 = 0, OP_104 = 0, OP_105 = 0, OP_106 = 0, OP_107 = 0, OP_108 = 0, OP_109 = 0;
  public static final int OP_110 = 0, OP_111 = 0, OP_112 = 0, OP_113 = 0, OP_114 = 0, OP_115 = 0, OP_116 = 0, OP_117 = 0, OP_118 = 0, OP_119 = 0;
  public static final int OP_120 = 0, OP_121 = 0, OP_122 = 0, OP_123 = 0, OP_124 = 0, OP_125 = 0, OP_126 = 0, OP_127 = 0, OP_128 = 0, OP_129 = 0;
  public static final int OP_130 = 0, OP_131 = 0, OP_132 = 0, OP_133 = 0, OP_134 = 0, OP_135 = 0, OP_136 = 0, OP_137 = 0, OP_138 = 0, OP_139 = 0;
  public static final int OP_140 = 0, OP_141 = 0, OP_142 = 0, OP_143 = 0, OP_144 = 0, OP_145 = 0, OP_146 = 0, OP_147 = 0, OP_148 = 0, OP_149 = 0;
  public static final int OP_150 = 0, OP_151 = 0, OP_152 = 0, OP_153 = 0, OP_154 = 0, OP_155 = 0, OP_156 = 0, OP_157 = 0, OP_158 = 0, OP_159 = 0;
  public static final int OP_160 = 0, OP_161 = 0, OP_162 = 0, OP_163 = 0, OP_164 = 0, OP_165 = 0, OP_166 = 0, OP_167 = 0, OP_168 = 0, OP_169 = 0;
  public static final int OP_170 = 0, OP_171 = 0, OP_172 = 0, OP_173 = 0, OP_174 = 0, OP_175 = 0, OP_176 = 0, OP_177 = 0, OP_178 = 0, OP_179 = 0;
  public static final int OP_180 = 0, OP_181 = 0, OP_182 = 0, OP_183 = 0, OP_184 = 0, OP_185 = 0, OP_186 = 0, OP_187 = 0, OP_188 = 0, OP_189 = 0;
  public static final int OP_190 = 0, OP_191 = 0, OP_192 = 0, OP_193 = 0, OP_194 = 0, OP_195 = 0, OP_196 = 0, OP_197 = 0, OP_198 = 0, OP_199 = 0;
  public static final int OP_200 = 0, OP_201 = 0, OP_202 = 0, OP_203 = 0, OP_204 = 0, OP_205 = 0, OP_206 = 0, OP_207 = 0, OP_208 = 0, OP_209 = 0;
  public static final int OP_210 = 0, OP_211 = 0, OP_212 = 0, OP_213 = 0, OP_214 = 0, OP_215 = 0, OP_216 = 0, OP_217 = 0, OP_218 = 0, OP_219 = 0;
  public static final int OP_220 = 0, OP_221 = 0, OP_222 = 0, OP_223 = 0, OP_224 = 0, OP_225 = 0, OP_226 = 0, OP_227 = 0, OP_228 = 0, OP_229 = 0;
  public static final int OP_230 = 0, OP_231 = 0, OP_232 = 0, OP_233 = 0, OP_234 = 0, OP_235 = 0, OP_236 = 0, OP_237 = 0, OP_238 = 0, OP_239 = 0;
  public static final int OP_240 = 0, OP_241 = 0, OP_242 = 0, OP_243 = 0, OP_244 = 0, OP_245 = 0, OP_246 = 0, OP_247 = 0, OP_248 = 0, OP_249 = 0;
  public static final int OP_250 = 0, OP_251 = 0, OP_252 = 0, OP_253 = 0, OP_254 = 0, OP_255 = 0, OP_256 = 0, OP_257 = 0, OP_258 = 0, OP_259 = 0;
  public static final int OP_260 = 0, OP_261 = 0, OP_262 = 0, OP_263 = 0, OP_264 = 0, OP_265 = 0, OP_266 = 0, OP_267 = 0, OP_268 = 0, OP_269 = 0;
  public static final int OP_270 = 0, OP_271 = 0, OP_272 = 0, OP_273 = 0, OP_274 = 0, OP_275 = 0, OP_276 = 0, OP_277 = 0, OP_278 = 0, OP_279 = 0;
  public static final int OP_280 = 0, OP_281 = 0, OP_282 = 0, OP_283 = 0, OP_284 = 0, OP_285 = 0, OP_286 = 0, OP_287 = 0, OP_288 = 0, OP_289 = 0;
  public static final int OP_290 = 0, OP_291 = 0, OP_292 = 0, OP_293 = 0, OP_294 = 0, OP_295 = 0, OP_296 = 0, OP_297 = 0, OP_298 = 0, OP_299 = 0;
  public static final int OP_300 = 0, OP_301 = 0, OP_302 = 0, OP_303 = 0, OP_304 = 0, OP_305 = 0, OP_306 = 0, OP_307 = 0, OP_308 = 0, OP_309 = 0;
  public static final int OP_310 = 0, OP_311 = 0, OP_312 = 0, OP_313 = 0, OP_314 = 0, OP_315 = 0, OP_316 = 0, OP_317 = 0, OP_318 = 0, OP_319 = 0;
  public static final int OP_320 = 0, OP_321 = 0, OP_322 = 0, OP_323 = 0, OP_324 = 0, OP_325 = 0, OP_326 = 0, OP_327 = 0, OP_328 = 0, OP_329 = 0;
  public static final int OP_330 = 0, OP_331 = 0, OP_332 = 0, OP_333 = 0, OP_334 = 0, OP_335 = 0, OP_336 = 0, OP_337 = 0, OP_338 = 0, OP_339 = 0;
  public static final int OP_340 = 0, OP_341 = 0, OP_342 = 0, OP_343 = 0, OP_344 = 0, OP_345 = 0, OP_346 = 0, OP_347 = 0, OP_348 = 0, OP_349 = 0;
  public static final int OP_350 = 0, OP_351 = 0, OP_352 = 0, OP_353 = 0, OP_354 = 0, OP_355 = 0, OP_356 = 0, OP_357 = 0, OP_358 = 0, OP_359 = 0;
  public static final int OP_360 = 0, OP_361 = 0, OP_362 = 0, OP_363 = 0, OP_364 = 0, OP_365 = 0, OP_366 = 0, OP_367 = 0, OP_368 = 0, OP_369 = 0;
  public static final int OP_370 = 0, OP_371 = 0, OP_372 = 0, OP_373 = 0, OP_374 = 0, OP_375 = 0, OP_376 = 0, OP_377 = 0, OP_378 = 0, OP_379 = 0;
  public static final int OP_380 = 0, OP_381 = 0, OP_382 = 0, OP_383 = 0, OP_384 = 0, OP_385 = 0, OP_386 = 0, OP_387 = 0, OP_388 = 0, OP_389 = 0;
  public static final int OP_390 = 0, OP_391 = 0, OP_392 = 0, OP_393 = 0, OP_394 = 0, OP_395 = 0, OP_396 = 0, OP_397 = 0, OP_398 = 0, OP_399 = 0;
  public static final int OP_400 = 0, OP_401 = 0, OP_402 = 0, OP_403 = 0, OP_404 = 0, OP_405 = 0, OP_406 = 0, OP_407 = 0, OP_408 = 0, OP_409 = 0;
  public static final int OP_410 = 0, OP_411 = 0, OP_412 = 0, OP_413 = 0, OP_414 = 0, OP_415 = 0, OP_416 = 0, OP_417 = 0, OP_418 = 0, OP_419 = 0;
  public static final int OP_420 = 0, OP_421 = 0, OP_422 = 0, OP_423 = 0, OP_424 = 0, OP_425 = 0, OP_426 = 0, OP_427 = 0, OP_428 = 0, OP_429 = 0;
  public static final int OP_430 = 0, OP_431 = 0, OP_432 = 0, OP_433 = 0, OP_434 = 0, OP_435 = 0, OP_436 = 0, OP_437 = 0, OP_438 = 0, OP_439 = 0;
  public static final int OP_440 = 0, OP_441 = 0, OP_442 = 0, OP_443 = 0, OP_444 = 0, OP_445 = 0, OP_446 = 0, OP_447 = 0, OP_448 = 0, OP_449 = 0;
  public static final int OP_450 = 0, OP_451 = 0, OP_452 = 0, OP_453 = 0, OP_454 = 0, OP_455 = 0, OP_456 = 0, OP_457 = 0, OP_458 = 0, OP_459 = 0;
  public static final int OP_460 = 0, OP_461 = 0, OP_462 = 0, OP_463 = 0, OP_464 = 0, OP_465 = 0, OP_466 = 0, OP_467 = 0, OP_468 = 0, OP_469 = 0;
  public static final int OP_470 = 0, OP_471 = 0, OP_472 = 0, OP_473 = 0, OP_474 = 0, OP_475 = 0, OP_476 = 0, OP_477 = 0, OP_478 = 0, OP_479 = 0;
  public static final int OP_480 = 0, OP_481 = 0, OP_482 = 0, OP_483 = 0, OP_484 = 0, OP_485 = 0, OP_486 = 0, OP_487 = 0, OP_488 = 0, OP_489 = 0;
  public static final int OP_490 = 0, OP_491 = 0, OP_492 = 0, OP_493 = 0, OP_494 = 0, OP_495 = 0, OP_496 = 0, OP_497 = 0, OP_498 = 0, OP_499 = 0;
  public static final int OP_500 = 0, OP_501 = 0, OP_502 = 0, OP_503 = 0, OP_504 = 0, OP_505 = 0, OP_506 = 0, OP_507 = 0, OP_508 = 0, OP_509 = 0;
  public static final int OP_510 = 0, OP_511 = 0, OP_512 = 0, OP_513 = 0, OP_514 = 0, OP_515 = 0, OP_516 = 0, OP_517 = 0, OP_518 = 0, OP_519 = 0;
  public static final int OP_520 = 0, OP_521 = 0, OP_522 = 0, OP_523 = 0, OP_524 = 0, OP_525 = 0, OP_526 = 0, OP_527 = 0, OP_528 = 0, OP_529 = 0;
  public static final int OP_530 = 0, OP_531 = 0, OP_532 = 0, OP_533 = 0, OP_534 = 0, OP_535 = 0, OP_536 = 0, OP_537 = 0, OP_538 = 0, OP_539 = 0;
  public static final int OP_540 = 0, OP_541 = 0, OP_542 = 0, OP_543 = 0, OP_544 = 0, OP_545 = 0, OP_546 = 0, OP_547 = 0, OP_548 = 0, OP_549 = 0;
  public static final int OP_550 = 0, OP_551 = 0, OP_552 = 0, OP_553 = 0, OP_554 = 0, OP_555 = 0, OP_556 = 0, OP_557 = 0, OP_558 = 0, OP_559 = 0;
  public static final int OP_560 = 0, OP_561 = 0, OP_562 = 0, OP_563 = 0, OP_564 = 0, OP_565 = 0, OP_566 = 0, OP_567 = 0, OP_568 = 0, OP_569 = 0;
  public static final int OP_570 = 0, OP_571 = 0, OP_572 = 0, OP_573 = 0, OP_574 = 0, OP_575 = 0, OP_576 = 0, OP_577 = 0, OP_578 = 0, OP_579 = 0;
  public static final int OP_580 = 0, OP_581 = 0, OP_582 = 0, OP_583 = 0, OP_584 = 0, OP_585 = 0, OP_586 = 0, OP_587 = 0, OP_588 = 0, OP_589 = 0;
  public static final int OP_590 = 0, OP_591 = 0, OP_592 = 0, OP_593 = 0, OP_594 = 0, OP_595 = 0, OP_596 = 0, OP_597 = 0, OP_598 = 0, OP_599 = 0;
  public static final int OP_600 = 0, OP_601 = 0, OP_602 = 0, OP_603 = 0, OP_604 = 0, OP_605 = 0, OP_606 = 0, OP_607 = 0, OP_608 = 0, OP_609 = 0;
  public static final int OP_610 = 0, OP_611 = 0, OP_612 = 0, OP_613 = 0, OP_614 = 0, OP_615 = 0, OP_616 = 0, OP_617 = 0, OP_618 = 0, OP_619 = 0;
  public static final int OP_620 = 0, OP_621 = 0, OP_622 = 0, OP_623 = 0, OP_624 = 0, OP_625 = 0, OP_626 = 0, OP_627 = 0, OP_628 = 0, OP_629 = 0;
  public static final int OP_630 = 0, OP_631 = 0, OP_632 = 0, OP_633 = 0, OP_634 = 0, OP_635 = 0, OP_636 = 0, OP_637 = 0, OP_638 = 0, OP_639 = 0;
  /**
   * The numbering stops at OP_643, so the names run from OP_000 to OP_643 for 644 constants in
   * all, every one of them 0 like the rows above.
   */
  public static final int OP_640 = 0, OP_641 = 0, OP_642 = 0, OP_643 = 0;

  static {
    // The static initializer runs once, when the JVM initializes this class, and passes the class
    // together with the literal 0. Reading any OP_ constant from another class does not trigger
    // that initialization, because the value was copied in at compile time. This call therefore
    // runs only when something else initializes the class, such as reflective access or
    // Class.forName.
    StringTable.init(OpCodes.class, 0);
  }

  /**
   * The private constructor keeps the compiler from adding a public default one, so no code
   * outside this class can create an instance.
   */
  private OpCodes() {
    /* empty */
  }
}
