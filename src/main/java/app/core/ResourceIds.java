/*
 * Defines a block of int constants, every one equal to 0, and 44 public int arrays of attribute
 * ids, plus a static initializer that passes the class to ClassRegistry.register. The constants
 * are compile-time constants, so callers get the literal 0, and naming one never starts this
 * class's initialization. Touching an array field does start it: the register call runs first,
 * then the arrays are built in declaration order. The arrays are final only as references, so
 * every caller shares the same array objects and can write their elements.
 */
package app.core;

/**
 * Holds only static members and no instance state, so every caller sees the same constants and the
 * same array objects.
 */
public final class ResourceIds {
    /**
     * Private and empty, so no instance can be made outside this class, and because the class is
     * final nothing can extend it.
     */
    private ResourceIds() {}

    /**
     * Every constant here equals 0, so none can be told apart by value. Two of them used as case
     * labels in one switch fail to compile as duplicates. flagConst002 | flagConst003 evaluates to
     * 0, and a test such as (x & spareFlag1) != 0 is false for any x.
     */
    public static final int spareFlag1 = 0;
    public static final int flagConst002 = 0;
    public static final int flagConst003 = 0;
    public static final int spareFlag2 = 0;
    public static final int spareFlag3 = 0;
    public static final int spareFlag4 = 0;
    public static final int spareFlag5 = 0;
    public static final int spareFlag6 = 0;
    public static final int spareFlag7 = 0;
    public static final int flagConst010 = 0;
    public static final int flagConst011 = 0;
    public static final int spareFlag8 = 0;
    public static final int flagConst013 = 0;
    public static final int flagConst014 = 0;
    public static final int spareFlag9 = 0;
    public static final int flagConst016 = 0;
    public static final int flagConst017 = 0;
    public static final int flagConst018 = 0;
    public static final int flagConst019 = 0;
    public static final int flagConst020 = 0;
    public static final int flagConst021 = 0;
    public static final int flagConst022 = 0;
    public static final int spareFlag10 = 0;
    public static final int flagConst024 = 0;
    public static final int spareFlag11 = 0;
    public static final int flagConst026 = 0;
    public static final int flagConst027 = 0;
    public static final int flagConst028 = 0;
    public static final int flagConst029 = 0;
    public static final int spareFlag12 = 0;
    public static final int flagConst031 = 0;
    public static final int spareFlag13 = 0;
    public static final int spareFlag14 = 0;
    public static final int flagConst034 = 0;
    public static final int spareFlag15 = 0;
    public static final int flagConst036 = 0;
    public static final int spareFlag16 = 0;
    public static final int flagConst038 = 0;
    public static final int spareFlag17 = 0;
    public static final int spareFlag18 = 0;
    public static final int flagConst041 = 0;
    public static final int flagConst042 = 0;
    public static final int flagConst043 = 0;
    public static final int flagConst044 = 0;
    public static final int spareFlag19 = 0;
    public static final int flagConst046 = 0;
    public static final int flagConst047 = 0;
    public static final int spareFlag20 = 0;
    public static final int flagConst049 = 0;
    public static final int flagConst050 = 0;
    public static final int spareFlag21 = 0;
    public static final int flagConst052 = 0;
    public static final int flagConst053 = 0;
    public static final int flagConst054 = 0;
    public static final int spareFlag22 = 0;
    public static final int flagConst056 = 0;
    public static final int flagConst057 = 0;
    public static final int spareFlag23 = 0;
    public static final int spareFlag24 = 0;
    public static final int spareFlag25 = 0;
    public static final int flagConst061 = 0;
    public static final int flagConst062 = 0;
    public static final int flagConst063 = 0;
    public static final int flagConst064 = 0;
    public static final int spareFlag26 = 0;
    public static final int flagConst066 = 0;
    public static final int flagConst067 = 0;
    public static final int flagConst068 = 0;
    public static final int flagConst069 = 0;
    public static final int flagConst070 = 0;
    public static final int spareFlag27 = 0;
    public static final int spareFlag28 = 0;
    public static final int flagConst073 = 0;
    public static final int spareFlag29 = 0;
    public static final int flagConst075 = 0;
    public static final int spareFlag30 = 0;
    public static final int flagConst077 = 0;
    public static final int flagConst078 = 0;
    public static final int flagConst079 = 0;
    public static final int spareFlag31 = 0;
    public static final int flagConst081 = 0;
    public static final int flagConst082 = 0;
    public static final int flagConst083 = 0;
    public static final int flagConst084 = 0;
    public static final int flagConst085 = 0;
    public static final int flagConst086 = 0;
    public static final int flagConst087 = 0;
    public static final int spareFlag32 = 0;
    public static final int spareFlag33 = 0;
    public static final int flagConst090 = 0;
    public static final int flagConst091 = 0;
    public static final int flagConst092 = 0;
    public static final int flagConst093 = 0;
    public static final int flagConst094 = 0;
    public static final int flagConst095 = 0;
    public static final int flagConst096 = 0;
    public static final int flagConst097 = 0;
    public static final int flagConst098 = 0;
    public static final int flagConst099 = 0;
    public static final int flagConst100 = 0;
    public static final int spareFlag34 = 0;
    public static final int flagConst102 = 0;
    public static final int flagConst103 = 0;
    public static final int flagConst104 = 0;
    public static final int flagConst105 = 0;
    public static final int flagConst106 = 0;
    public static final int flagConst107 = 0;
    public static final int spareFlag35 = 0;
    public static final int flagConst109 = 0;
    public static final int flagConst110 = 0;
    public static final int flagConst111 = 0;
    public static final int flagConst112 = 0;
    public static final int flagConst113 = 0;
    public static final int flagConst114 = 0;
    public static final int flagConst115 = 0;
    public static final int flagConst116 = 0;
    public static final int flagConst117 = 0;
    public static final int flagConst118 = 0;
    public static final int flagConst119 = 0;
    public static final int flagConst120 = 0;
    public static final int flagConst121 = 0;
    public static final int flagConst122 = 0;
    public static final int flagConst123 = 0;
    public static final int flagConst124 = 0;
    public static final int spareFlag36 = 0;
    public static final int flagConst126 = 0;
    public static final int flagConst127 = 0;
    public static final int flagConst128 = 0;
    public static final int flagConst129 = 0;
    public static final int flagConst130 = 0;
    public static final int flagConst131 = 0;
    public static final int flagConst132 = 0;
    public static final int flagConst133 = 0;
    public static final int spareFlag37 = 0;
    public static final int spareFlag38 = 0;
    public static final int flagConst136 = 0;
    public static final int flagConst137 = 0;
    public static final int flagConst138 = 0;
    public static final int flagConst139 = 0;
    public static final int flagConst140 = 0;
    public static final int flagConst141 = 0;
    public static final int flagConst142 = 0;
    public static final int spareFlag39 = 0;
    public static final int flagConst144 = 0;
    public static final int flagConst145 = 0;
    public static final int flagConst146 = 0;
    public static final int spareFlag40 = 0;
    public static final int flagConst148 = 0;
    public static final int flagConst149 = 0;
    public static final int flagConst150 = 0;
    public static final int flagConst151 = 0;
    public static final int flagConst152 = 0;
    public static final int flagConst153 = 0;
    public static final int flagConst154 = 0;
    public static final int flagConst155 = 0;
    public static final int flagConst156 = 0;
    public static final int flagConst157 = 0;
    public static final int flagConst158 = 0;
    public static final int flagConst159 = 0;
    public static final int flagConst160 = 0;
    public static final int flagConst161 = 0;
    public static final int flagConst162 = 0;
    public static final int flagConst163 = 0;
    public static final int flagConst164 = 0;
    public static final int flagConst165 = 0;
    public static final int flagConst166 = 0;
    public static final int flagConst167 = 0;
    public static final int spareFlag41 = 0;
    public static final int flagConst169 = 0;
    public static final int flagConst170 = 0;
    public static final int flagConst171 = 0;
    public static final int spareFlag42 = 0;
    public static final int flagConst173 = 0;
    public static final int flagConst174 = 0;
    public static final int flagConst175 = 0;
    public static final int flagConst176 = 0;
    public static final int flagConst177 = 0;
    public static final int flagConst178 = 0;
    public static final int spareFlag43 = 0;
    public static final int flagConst180 = 0;
    public static final int flagConst181 = 0;
    public static final int spareFlag44 = 0;
    public static final int flagConst183 = 0;
    public static final int spareFlag45 = 0;
    public static final int flagConst185 = 0;
    public static final int flagConst186 = 0;
    public static final int flagConst187 = 0;
    public static final int spareFlag46 = 0;
    public static final int flagConst189 = 0;
    public static final int flagConst190 = 0;
    public static final int flagConst191 = 0;
    public static final int flagConst192 = 0;
    public static final int flagConst193 = 0;
    public static final int flagConst194 = 0;
    public static final int flagConst195 = 0;
    public static final int spareFlag47 = 0;
    public static final int flagConst197 = 0;
    public static final int spareFlag48 = 0;
    public static final int spareFlag49 = 0;
    public static final int spareFlag50 = 0;
    public static final int spareFlag51 = 0;
    public static final int flagConst202 = 0;
    public static final int flagConst203 = 0;
    public static final int flagConst204 = 0;
    public static final int flagConst205 = 0;
    public static final int flagConst206 = 0;
    public static final int flagConst207 = 0;
    public static final int flagConst208 = 0;
    public static final int flagConst209 = 0;
    public static final int spareFlag52 = 0;
    public static final int spareFlag53 = 0;
    public static final int flagConst212 = 0;
    public static final int flagConst213 = 0;
    public static final int spareFlag54 = 0;
    public static final int flagConst215 = 0;
    public static final int flagConst216 = 0;
    public static final int flagConst217 = 0;
    public static final int flagConst218 = 0;
    public static final int flagConst219 = 0;
    public static final int spareFlag55 = 0;
    public static final int flagConst221 = 0;
    public static final int flagConst222 = 0;
    public static final int flagConst223 = 0;
    public static final int flagConst224 = 0;
    public static final int flagConst225 = 0;
    public static final int flagConst226 = 0;
    public static final int flagConst227 = 0;
    public static final int flagConst228 = 0;
    public static final int flagConst229 = 0;
    public static final int flagConst230 = 0;
    public static final int flagConst231 = 0;
    public static final int flagConst232 = 0;
    public static final int spareFlag56 = 0;
    public static final int flagConst234 = 0;
    public static final int flagConst235 = 0;
    public static final int flagConst236 = 0;
    public static final int flagConst237 = 0;
    public static final int flagConst238 = 0;
    public static final int flagConst239 = 0;
    public static final int flagConst240 = 0;
    public static final int flagConst241 = 0;
    public static final int flagConst242 = 0;
    public static final int spareFlag57 = 0;
    public static final int flagConst244 = 0;
    public static final int spareFlag58 = 0;
    public static final int flagConst246 = 0;
    public static final int flagConst247 = 0;
    public static final int flagConst248 = 0;
    public static final int spareFlag59 = 0;
    public static final int spareFlag60 = 0;
    public static final int flagConst251 = 0;
    public static final int flagConst252 = 0;
    public static final int flagConst253 = 0;
    public static final int flagConst254 = 0;
    public static final int flagConst255 = 0;
    public static final int flagConst256 = 0;
    public static final int spareFlag61 = 0;
    public static final int flagConst258 = 0;
    public static final int spareFlag62 = 0;
    public static final int flagConst260 = 0;
    public static final int spareFlag63 = 0;
    public static final int spareFlag64 = 0;
    public static final int spareFlag65 = 0;
    public static final int flagConst264 = 0;
    public static final int flagConst265 = 0;
    public static final int spareFlag66 = 0;
    public static final int spareFlag67 = 0;
    public static final int spareFlag68 = 0;
    public static final int flagConst269 = 0;
    public static final int spareFlag69 = 0;
    public static final int spareFlag70 = 0;
    public static final int spareFlag71 = 0;
    public static final int flagConst273 = 0;
    public static final int flagConst274 = 0;
    public static final int flagConst275 = 0;
    public static final int flagConst276 = 0;
    public static final int flagConst277 = 0;
    public static final int flagConst278 = 0;
    public static final int spareFlag72 = 0;
    public static final int flagConst280 = 0;
    public static final int flagConst281 = 0;
    public static final int flagConst282 = 0;
    public static final int flagConst283 = 0;
    public static final int flagConst284 = 0;
    public static final int flagConst285 = 0;
    public static final int spareFlag73 = 0;
    public static final int flagConst287 = 0;
    public static final int flagConst288 = 0;
    public static final int spareFlag74 = 0;
    public static final int spareFlag75 = 0;
    public static final int flagConst291 = 0;
    public static final int flagConst292 = 0;
    public static final int flagConst293 = 0;
    public static final int spareFlag76 = 0;
    public static final int flagConst295 = 0;
    public static final int flagConst296 = 0;
    public static final int spareFlag77 = 0;
    public static final int flagConst297 = 0;
    public static final int flagConst299 = 0;
    public static final int flagConst300 = 0;
    public static final int flagConst301 = 0;
    public static final int flagConst302 = 0;
    public static final int flagConst304 = 0;
    public static final int spareFlag78 = 0;
    public static final int spareFlag79 = 0;
    public static final int flagConst306 = 0;
    public static final int spareFlag80 = 0;
    public static final int spareFlag81 = 0;
    public static final int flagConst309 = 0;
    public static final int flagConst310 = 0;
    public static final int spareFlag82 = 0;
    public static final int flagConst312 = 0;
    public static final int spareFlag83 = 0;
    public static final int spareFlag84 = 0;
    public static final int spareFlag85 = 0;
    public static final int spareFlag86 = 0;
    public static final int flagConst317 = 0;
    public static final int flagConst318 = 0;
    public static final int flagConst319 = 0;
    public static final int flagConst320 = 0;
    public static final int flagConst321 = 0;
    public static final int flagConst322 = 0;
    public static final int spareFlag87 = 0;
    public static final int flagConst324 = 0;
    public static final int spareFlag88 = 0;
    public static final int flagConst326 = 0;
    public static final int flagConst327 = 0;
    public static final int flagConst328 = 0;
    public static final int flagConst329 = 0;
    public static final int flagConst330 = 0;
    public static final int spareFlag89 = 0;
    public static final int flagConst332 = 0;
    public static final int flagConst333 = 0;
    public static final int flagConst334 = 0;
    public static final int flagConst335 = 0;
    public static final int flagConst336 = 0;
    public static final int flagConst337 = 0;
    public static final int flagConst338 = 0;
    public static final int flagConst339 = 0;
    public static final int flagConst340 = 0;
    public static final int flagConst341 = 0;
    public static final int spareFlag90 = 0;
    public static final int flagConst343 = 0;
    public static final int flagConst344 = 0;
    public static final int spareFlag91 = 0;
    public static final int flagConst346 = 0;
    public static final int flagConst347 = 0;
    public static final int flagConst348 = 0;
    public static final int flagConst349 = 0;
    public static final int flagConst350 = 0;
    public static final int spareFlag92 = 0;
    public static final int flagConst352 = 0;
    public static final int flagConst353 = 0;
    public static final int flagConst354 = 0;
    public static final int flagConst355 = 0;
    public static final int flagConst356 = 0;
    public static final int flagConst357 = 0;
    public static final int flagConst358 = 0;
    public static final int flagConst359 = 0;
    public static final int spareFlag93 = 0;
    public static final int flagConst361 = 0;
    public static final int flagConst362 = 0;
    public static final int flagConst363 = 0;
    public static final int spareFlag94 = 0;
    public static final int flagConst365 = 0;
    public static final int spareFlag95 = 0;
    public static final int spareFlag96 = 0;
    public static final int spareFlag97 = 0;
    public static final int flagConst369 = 0;
    public static final int flagConst370 = 0;
    public static final int spareFlag98 = 0;
    public static final int flagConst372 = 0;
    public static final int flagConst373 = 0;
    public static final int flagConst374 = 0;
    public static final int flagConst375 = 0;
    public static final int flagConst376 = 0;
    public static final int flagConst377 = 0;
    public static final int flagConst378 = 0;
    public static final int flagConst379 = 0;
    public static final int flagConst380 = 0;
    public static final int flagConst381 = 0;
    public static final int flagConst382 = 0;
    public static final int flagConst383 = 0;
    public static final int flagConst384 = 0;
    public static final int flagConst385 = 0;
    public static final int flagConst386 = 0;
    public static final int flagConst387 = 0;
    public static final int flagConst388 = 0;
    public static final int flagConst389 = 0;
    public static final int flagConst390 = 0;
    public static final int flagConst391 = 0;
    public static final int flagConst392 = 0;
    public static final int flagConst393 = 0;
    public static final int flagConst394 = 0;
    public static final int flagConst395 = 0;
    public static final int flagConst396 = 0;
    public static final int flagConst397 = 0;
    public static final int flagConst398 = 0;
    public static final int flagConst399 = 0;
    public static final int flagConst400 = 0;
    public static final int flagConst401 = 0;
    public static final int flagConst402 = 0;
    public static final int flagConst403 = 0;
    public static final int flagConst404 = 0;
    public static final int flagConst405 = 0;
    public static final int flagConst406 = 0;
    public static final int flagConst407 = 0;
    public static final int flagConst408 = 0;
    public static final int flagConst409 = 0;
    public static final int flagConst410 = 0;
    public static final int flagConst411 = 0;
    public static final int flagConst412 = 0;
    public static final int flagConst413 = 0;
    public static final int flagConst414 = 0;
    public static final int flagConst415 = 0;
    public static final int flagConst416 = 0;
    public static final int spareFlag99 = 0;
    public static final int flagConst418 = 0;
    public static final int flagConst419 = 0;
    public static final int flagConst420 = 0;
    public static final int flagConst421 = 0;
    public static final int flagConst422 = 0;
    public static final int flagConst423 = 0;
    public static final int flagConst424 = 0;
    public static final int flagConst425 = 0;
    public static final int flagConst426 = 0;
    public static final int flagConst427 = 0;
    public static final int flagConst428 = 0;
    public static final int flagConst429 = 0;
    public static final int flagConst430 = 0;
    public static final int flagConst431 = 0;
    public static final int flagConst432 = 0;
    public static final int flagConst433 = 0;
    /**
     * Last of 434 int constants, starting at spareFlag1. All are compile-time constants, so javac
     * copies their 0 into each class that names them, and a changed value here reaches that code
     * only after it is recompiled.
     */
    public static final int flagConst434 = 0;

    // Runs before the attribute arrays below are initialized
    static {
        // Static initializers run once per class loader, in source order. At this call the int
        // constants already hold 0, because constant variables are set first, while every
        // attrIdGroup field is still null. Reading a constant such as flagConst010 does not start
        // initialization, so this call happens only when an array field or some other non-constant
        // use triggers it. If it throws, initialization fails with ExceptionInInitializerError,
        // and later uses of the class raise NoClassDefFoundError.
        ClassRegistry.register(ResourceIds.class, 33);
    }

    // Attribute id arrays: app attrs (0x7f04xxxx) and platform attrs (0x0101xxxx)
    public static final int[] attrIdGroup01 = {
        2130968629, 2130968630, 2130968631, 2130968745, 2130968746, 2130968747, 2130968748,
        2130968749, 2130968750, 2130968764, 2130968777, 2130968778, 2130968799, 2130968847, 2130968852,
        2130968857, 2130968858, 2130968860, 2130968874, 2130968886, 2130968976, 2130968991, 2130969012,
        2130969026, 2130969027, 2130969103, 2130969106, 2130969183, 2130969193};
    /**
     * Holds one id, 16842931, which also opens attrIdGroup20 and attrIdGroup27. Every array in
     * this class lists its ids in strictly ascending numeric order with no repeats. Values below
     * 2130968576 therefore always sit ahead of larger ones, and ids inserted in their numeric
     * place keep that order.
     */
    public static final int[] attrIdGroup02 = {16842931};
    /**
     * One id, 16843071, found in no other array here, so index 0 is the only valid position.
     */
    public static final int[] attrIdGroup03 = {16843071};
    /**
     * Has length 0: a loop over it runs no iterations, and reading attrIdGroup04[0] throws
     * ArrayIndexOutOfBoundsException. Every read of this field returns the same empty array
     * object.
     */
    public static final int[] attrIdGroup04 = {};
    /**
     * Five of these six ids also appear in attrIdGroup01, and only 2130968722 is new. Index 2
     * yields 2130968722 and index 5 yields 2130969193.
     */
    public static final int[] attrIdGroup05 = {
        2130968629, 2130968630, 2130968722, 2130968847, 2130969106, 2130969193};
    /**
     * Two ids, both above 2130968576, that appear in no other array.
     */
    public static final int[] attrIdGroup06 = {2130968809, 2130968875};
    /**
     * Starts with 16842994, which also sits at index 1 of attrIdGroup44, followed by seven ids
     * from 2130968665 to 2130969078.
     */
    public static final int[] attrIdGroup07 = {
        16842994, 2130968665, 2130968666, 2130968965, 2130968966, 2130968988, 2130969077, 2130969078};
    /**
     * Six ids, all below 2130968576. attrIdGroup37 repeats exactly this list in a separate array
     * object, so writing an element of one leaves the other unchanged.
     */
    public static final int[] attrIdGroup08 = {
        16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * Both entries recur elsewhere: 16842960 in attrIdGroup29, attrIdGroup30 and attrIdGroup44,
     * and 16843161 in attrIdGroup10 and attrIdGroup38.
     */
    public static final int[] attrIdGroup09 = {16842960, 16843161};
    /**
     * Begins with 16843161, shared with attrIdGroup09 and attrIdGroup38, then three consecutive
     * ids from 16843849 to 16843851.
     */
    public static final int[] attrIdGroup10 = {16843161, 16843849, 16843850, 16843851};
    /**
     * One id below 2130968576 at index 0, then three above it, of which 2130969181 and 2130969182
     * are adjacent values.
     */
    public static final int[] attrIdGroup11 = {16843033, 2130969090, 2130969181, 2130969182};
    /**
     * Same shape as attrIdGroup11. Index 0 holds 16843074, which attrIdGroup39 lists at index 2,
     * and indexes 1 to 3 hold the consecutive values 2130969178 to 2130969180.
     */
    public static final int[] attrIdGroup12 = {16843074, 2130969178, 2130969179, 2130969180};
    /**
     * All seven ids are below 2130968576, and 16842804 at index 0 also opens attrIdGroup14.
     */
    public static final int[] attrIdGroup13 = {
        16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
    /**
     * Holds 21 ids, one below 2130968576 and twenty above it. It shares 2130968832, 2130968840,
     * 2130969145 and 2130969171 with attrIdGroup40, where those four are the final entries.
     */
    public static final int[] attrIdGroup14 = {
        16842804, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968782, 2130968783,
        2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130968829, 2130968832,
        2130968840, 2130968895, 2130968959, 2130969145, 2130969171};
    /**
     * The largest array, at 125 ids: 16842839 and 16842926 at indexes 0 and 1, then 123 ids from
     * 2130968576 to 2130969219. Gaps in the values mean index and value drift apart. For example,
     * index 14 holds 2130968588 but index 15 holds 2130968590, because 2130968589 is absent.
     */
    public static final int[] attrIdGroup15 = {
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
        2130969215, 2130969216, 2130969217, 2130969218, 2130969219};
    /**
     * A single id, 2130968618, not repeated in any other array.
     */
    public static final int[] attrIdGroup16 = {2130968618};
    /**
     * 16843173 at index 0 is shared with attrIdGroup25, and 2130968619 follows the two smaller
     * ids.
     */
    public static final int[] attrIdGroup17 = {16843173, 16843551, 2130968619};
    /**
     * One id below 2130968576 followed by three above it, of which 2130968670 and 2130968671 are
     * adjacent.
     */
    public static final int[] attrIdGroup18 = {16843015, 2130968663, 2130968670, 2130968671};
    /**
     * Two ids above 2130968576 and none below.
     */
    public static final int[] attrIdGroup19 = {2130968893, 2130969097};
    /**
     * Index 0 holds 16842931, the same single value as attrIdGroup02. Indexes 1 to 3 are the
     * consecutive values 2130968898 to 2130968900, so attrIdGroup20[3] is 2130968900.
     */
    public static final int[] attrIdGroup20 = {16842931, 2130968898, 2130968899, 2130968900, 2130968944, 2130968953, 2130968954};
    /**
     * Eight ids, all above 2130968576, the smallest being 2130968621.
     */
    public static final int[] attrIdGroup21 = {2130968621, 2130968622, 2130968634, 2130968727, 2130968786, 2130968844, 2130969086,
        2130969174};
    /**
     * Six consecutive ids, 2130968833 through 2130968838, so each entry equals 2130968833 plus its
     * index. Adding or removing one breaks that relation.
     */
    public static final int[] attrIdGroup22 = {2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838};
    /**
     * Five ids below 2130968576, then five above. 2130968831 and 2130968839 to 2130968841 sit on
     * either side of the run held in attrIdGroup22, and 2130968840 also appears in attrIdGroup14
     * and attrIdGroup40.
     */
    public static final int[] attrIdGroup23 = {16844082, 16844083, 16844095, 16844143, 16844144, 2130968831, 2130968839, 2130968840,
        2130968841, 2130969203};
    /**
     * Twelve ids, every one below 2130968576. The last four, 16844048 to 16844051, are
     * consecutive, while the next value, 16844052, is in attrIdGroup25 instead.
     */
    public static final int[] attrIdGroup24 = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
        16844049, 16844050, 16844051};
    /**
     * Pairs 16843173, which also opens attrIdGroup17, with 16844052.
     */
    public static final int[] attrIdGroup25 = {16843173, 16844052};
    /**
     * Nine ids, and 2130968778 at index 5 is shared with attrIdGroup01.
     */
    public static final int[] attrIdGroup26 = {16842927, 16842948, 16843046, 16843047, 16843048, 2130968778, 2130968780, 2130968985,
        2130969073};
    /**
     * Four ids, all below 2130968576, beginning with the same 16842931 as attrIdGroup02 and
     * attrIdGroup20.
     */
    public static final int[] attrIdGroup27 = {16842931, 16842996, 16842997, 16843137};
    /**
     * Two adjacent ids, 16843436 and 16843437, found nowhere else.
     */
    public static final int[] attrIdGroup28 = {16843436, 16843437};
    /**
     * Six ids below 2130968576. Five of them also appear in attrIdGroup30, but 16843232 does not.
     */
    public static final int[] attrIdGroup29 = {16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
    /**
     * 23 ids, thirteen below 2130968576 and ten above. 16842754 at index 0 is smaller than the
     * first entry of any other array except attrIdGroup42.
     */
    public static final int[] attrIdGroup30 = {
        16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
        16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968620, 2130968744,
        2130968867, 2130968868, 2130968994, 2130969072, 2130969199};
    /**
     * Index 0 holds 16842926, which is also index 1 of attrIdGroup15. Then come six consecutive
     * ids, 16843052 to 16843057, and two larger ones.
     */
    public static final int[] attrIdGroup31 = {16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969024, 2130969101};
    /**
     * 16843126 here is also index 1 of attrIdGroup36.
     */
    public static final int[] attrIdGroup32 = {16843126, 16843465, 2130968997};
    /**
     * A single id, 2130969092, unique to this array.
     */
    public static final int[] attrIdGroup33 = {2130969092};
    /**
     * Two ids whose neighbours 2130968997 and 2130968999 sit in attrIdGroup32 and attrIdGroup42.
     */
    public static final int[] attrIdGroup34 = {2130968998, 2130969001};
    /**
     * 17 ids, four below 2130968576 and thirteen above. 16842970 at index 0 is also index 1 of
     * attrIdGroup42.
     */
    public static final int[] attrIdGroup35 = {
        16842970, 16843039, 16843296, 16843364, 2130968715, 2130968740, 2130968765, 2130968845,
        2130968869, 2130968896, 2130969028, 2130969029, 2130969041, 2130969042, 2130969102, 2130969107,
        2130969208};
    /**
     * Ends with 2130969012, which attrIdGroup01 and attrIdGroup41 also hold.
     */
    public static final int[] attrIdGroup36 = {16842930, 16843126, 16843131, 16843362, 2130969012};
    /**
     * Same six values, in the same order, as attrIdGroup08, but held in a distinct array. So
     * attrIdGroup37 == attrIdGroup08 is false, while Arrays.equals on the two returns true.
     */
    public static final int[] attrIdGroup37 = {16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
    /**
     * One id, 16843161, the value that attrIdGroup10 starts with and attrIdGroup09 ends with.
     */
    public static final int[] attrIdGroup38 = {16843161};
    /**
     * 14 ids: three below 2130968576, then eleven above, including the runs 2130969175 to
     * 2130969177 and 2130969200 to 2130969202.
     */
    public static final int[] attrIdGroup39 = {16843044, 16843045, 16843074, 2130969076, 2130969089, 2130969111, 2130969112, 2130969116,
        2130969175, 2130969176, 2130969177, 2130969200, 2130969201, 2130969202};
    /**
     * 16 ids. The last four, 2130968832, 2130968840, 2130969145 and 2130969171, also appear in
     * attrIdGroup14, and 2130968840 appears in attrIdGroup23 as well.
     */
    public static final int[] attrIdGroup40 = {16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
        16843108, 16843692, 16844165, 2130968832, 2130968840, 2130969145, 2130969171};
    /**
     * 30 ids, two below 2130968576. Ten of them, running from 2130968745 to 2130969183, are also
     * in attrIdGroup01.
     */
    public static final int[] attrIdGroup41 = {16842927, 16843072, 2130968664, 2130968723, 2130968724, 2130968745, 2130968746, 2130968747,
        2130968748, 2130968749, 2130968750, 2130968976, 2130968977, 2130968981, 2130968986, 2130968989,
        2130968990, 2130969012, 2130969103, 2130969104, 2130969105, 2130969183, 2130969185, 2130969186,
        2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192};
    /**
     * Starts with 16842752, the smallest value in any array here, and ends with three ids above
     * 2130968576.
     */
    public static final int[] attrIdGroup42 = {16842752, 16842970, 2130968999, 2130969000, 2130969173};
    /**
     * One id below 2130968576, then the adjacent pair 2130968632 and 2130968633.
     */
    public static final int[] attrIdGroup43 = {16842964, 2130968632, 2130968633};
    /**
     * The last array, with three ids all below 2130968576. Like every array field here, it is
     * assigned once during class initialization, after the register call, and its elements stay
     * writable by any caller.
     */
    public static final int[] attrIdGroup44 = {16842960, 16842994, 16842995};
}
