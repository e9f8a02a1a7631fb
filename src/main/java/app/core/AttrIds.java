/*
 * Holds two kinds of static tables: int arrays of attribute ids, and int index constants that
 * select a position within those arrays. A caller pairs one array with one index. For example,
 * attrSet01[attrIndex001] reads position 0 and yields 2130968629. The index constants are
 * compile-time constants and are copied into each class that reads them. The arrays are built when
 * the class is initialized, and that initialization also runs the StaticInitializer.init call. No
 * instance can be created, so every member is reached through the class name.
 */
package app.core;

/**
 * Styleable attribute id arrays and their index constants.
 */
public final class AttrIds {
    static {
        // Static initializers run in textual order, so this call runs once, before any attrSet
        // array below is assigned; the argument 23 is passed through unchanged. Reading an
        // attrIndex constant does not start class initialization, because a static final int with
        // a constant initializer is a constant variable. Only touching an attrSet array runs this
        // block. If the call throws, initialization fails with ExceptionInInitializerError, and
        // every later use of the class fails with NoClassDefFoundError.
        StaticInitializer.init(AttrIds.class, 23);
    }

    /**
     * The private constructor prevents instances, so fields can only be read as AttrIds.name.
     * Because the class is final, no subclass can add a constructor of its own.
     */
    private AttrIds() {
    }

    /**
     * Each attrIndex constant names a position inside one attrSet array and means something only
     * when used against that array. Its value has to lie between 0 and that array's length minus
     * 1. With value 0, attrSet01[attrIndex001] yields 2130968629. attrSet04[attrIndex001] throws
     * ArrayIndexOutOfBoundsException, because attrSet04 has length 0.
     */
    public static final int attrIndex001 = 0;

    /**
     * Because these are compile-time constants, the value is copied into every class that reads
     * it. A changed value here takes effect elsewhere only after those classes are compiled again.
     */
    public static final int attrIndex002 = 0;

    /**
     * An index stays correct only while its array keeps its order. Inserting an id into an array
     * shifts every later element up by one, so a constant pointing past the insertion point would
     * then read the neighbouring id instead.
     */
    public static final int attrIndex003 = 0;

    /**
     * Equal constants used against different arrays yield different ids: value 0 selects
     * 2130968629 in attrSet01 but 16842931 in attrSet02.
     */
    public static final int attrIndex004 = 0;

    /**
     * Being constant variables, these can serve as case labels in a switch. However, two of them
     * with the same value, such as attrIndex001 and attrIndex005, cannot both label cases of one
     * switch, because duplicate case values are a compile error.
     */
    public static final int attrIndex005 = 0;

    public static final int attrIndex006 = 0;

    public static final int attrIndex007 = 0;

    public static final int attrIndex008 = 0;

    public static final int attrIndex009 = 0;

    public static final int attrIndex010 = 0;

    public static final int attrIndex011 = 0;

    public static final int attrIndex012 = 0;

    public static final int attrIndex013 = 0;

    public static final int attrIndex014 = 0;

    public static final int attrIndex015 = 0;

    public static final int attrIndex016 = 0;

    public static final int attrIndex017 = 0;

    public static final int attrIndex018 = 0;

    public static final int attrIndex019 = 0;

    public static final int attrIndex020 = 0;

    public static final int attrIndex021 = 0;

    public static final int attrIndex022 = 0;

    public static final int attrIndex023 = 0;

    public static final int attrIndex024 = 0;

    public static final int attrIndex025 = 0;

    public static final int attrIndex026 = 0;

    public static final int attrIndex027 = 0;

    public static final int attrIndex028 = 0;

    public static final int attrIndex029 = 0;

    public static final int attrIndex030 = 0;

    public static final int attrIndex031 = 0;

    public static final int attrIndex032 = 0;

    public static final int attrIndex033 = 0;

    public static final int attrIndex034 = 0;

    public static final int attrIndex035 = 0;

    public static final int attrIndex036 = 0;

    public static final int attrIndex037 = 0;

    public static final int attrIndex038 = 0;

    public static final int attrIndex039 = 0;

    public static final int attrIndex040 = 0;

    public static final int attrIndex041 = 0;

    public static final int attrIndex042 = 0;

    public static final int attrIndex043 = 0;

    public static final int attrIndex044 = 0;

    public static final int attrIndex045 = 0;

    public static final int attrIndex046 = 0;

    public static final int attrIndex047 = 0;

    public static final int attrIndex048 = 0;

    public static final int attrIndex049 = 0;

    public static final int attrIndex050 = 0;

    public static final int attrIndex051 = 0;

    public static final int attrIndex052 = 0;

    public static final int attrIndex053 = 0;

    public static final int attrIndex054 = 0;

    public static final int attrIndex055 = 0;

    public static final int attrIndex056 = 0;

    public static final int attrIndex057 = 0;

    public static final int attrIndex058 = 0;

    public static final int attrIndex059 = 0;

    public static final int attrIndex060 = 0;

    public static final int attrIndex061 = 0;

    public static final int attrIndex062 = 0;

    public static final int attrIndex063 = 0;

    public static final int attrIndex064 = 0;

    public static final int attrIndex065 = 0;

    public static final int attrIndex066 = 0;

    public static final int attrIndex067 = 0;

    public static final int attrIndex068 = 0;

    public static final int attrIndex069 = 0;

    public static final int attrIndex070 = 0;

    public static final int attrIndex071 = 0;

    public static final int attrIndex072 = 0;

    public static final int attrIndex073 = 0;

    public static final int attrIndex074 = 0;

    public static final int attrIndex075 = 0;

    public static final int attrIndex076 = 0;

    public static final int attrIndex077 = 0;

    public static final int attrIndex078 = 0;

    public static final int attrIndex079 = 0;

    public static final int attrIndex080 = 0;

    public static final int attrIndex081 = 0;

    public static final int attrIndex082 = 0;

    public static final int attrIndex083 = 0;

    public static final int attrIndex084 = 0;

    public static final int attrIndex085 = 0;

    public static final int attrIndex086 = 0;

    public static final int attrIndex087 = 0;

    public static final int attrIndex088 = 0;

    public static final int attrIndex089 = 0;

    public static final int attrIndex090 = 0;

    public static final int attrIndex091 = 0;

    public static final int attrIndex092 = 0;

    public static final int attrIndex093 = 0;

    public static final int attrIndex094 = 0;

    public static final int attrIndex095 = 0;

    public static final int attrIndex096 = 0;

    public static final int attrIndex097 = 0;

    public static final int attrIndex098 = 0;

    public static final int attrIndex099 = 0;

    public static final int attrIndex100 = 0;

    public static final int attrIndex101 = 0;

    public static final int attrIndex102 = 0;

    public static final int attrIndex103 = 0;

    public static final int attrIndex104 = 0;

    public static final int attrIndex105 = 0;

    public static final int attrIndex106 = 0;

    public static final int attrIndex107 = 0;

    public static final int attrIndex108 = 0;

    public static final int attrIndex109 = 0;

    public static final int attrIndex110 = 0;

    public static final int attrIndex111 = 0;

    public static final int attrIndex112 = 0;

    public static final int attrIndex113 = 0;

    public static final int attrIndex114 = 0;

    public static final int attrIndex115 = 0;

    public static final int attrIndex116 = 0;

    public static final int attrIndex117 = 0;

    public static final int attrIndex118 = 0;

    public static final int attrIndex119 = 0;

    public static final int attrIndex120 = 0;

    public static final int attrIndex121 = 0;

    public static final int attrIndex122 = 0;

    public static final int attrIndex123 = 0;

    public static final int attrIndex124 = 0;

    public static final int attrIndex125 = 0;

    public static final int attrIndex126 = 0;

    public static final int attrIndex127 = 0;

    public static final int attrIndex128 = 0;

    public static final int attrIndex129 = 0;

    public static final int attrIndex130 = 0;

    public static final int attrIndex131 = 0;

    public static final int attrIndex132 = 0;

    public static final int attrIndex133 = 0;

    public static final int attrIndex134 = 0;

    public static final int attrIndex135 = 0;

    public static final int attrIndex136 = 0;

    public static final int attrIndex137 = 0;

    public static final int attrIndex138 = 0;

    public static final int attrIndex139 = 0;

    public static final int attrIndex140 = 0;

    public static final int attrIndex141 = 0;

    public static final int attrIndex142 = 0;

    public static final int attrIndex143 = 0;

    public static final int attrIndex144 = 0;

    public static final int attrIndex145 = 0;

    public static final int attrIndex146 = 0;

    public static final int attrIndex147 = 0;

    public static final int attrIndex148 = 0;

    public static final int attrIndex149 = 0;

    public static final int attrIndex150 = 0;

    public static final int attrIndex151 = 0;

    public static final int attrIndex152 = 0;

    public static final int attrIndex153 = 0;

    public static final int attrIndex154 = 0;

    public static final int attrIndex155 = 0;

    public static final int attrIndex156 = 0;

    public static final int attrIndex157 = 0;

    public static final int attrIndex158 = 0;

    public static final int attrIndex159 = 0;

    public static final int attrIndex160 = 0;

    public static final int attrIndex161 = 0;

    public static final int attrIndex162 = 0;

    public static final int attrIndex163 = 0;

    public static final int attrIndex164 = 0;

    public static final int attrIndex165 = 0;

    public static final int attrIndex166 = 0;

    public static final int attrIndex167 = 0;

    public static final int attrIndex168 = 0;

    public static final int attrIndex169 = 0;

    public static final int attrIndex170 = 0;

    public static final int attrIndex171 = 0;

    public static final int attrIndex172 = 0;

    public static final int attrIndex173 = 0;

    public static final int attrIndex174 = 0;

    public static final int attrIndex175 = 0;

    public static final int attrIndex176 = 0;

    public static final int attrIndex177 = 0;

    public static final int attrIndex178 = 0;

    public static final int attrIndex179 = 0;

    public static final int attrIndex180 = 0;

    public static final int attrIndex181 = 0;

    public static final int attrIndex182 = 0;

    public static final int attrIndex183 = 0;

    public static final int attrIndex184 = 0;

    public static final int attrIndex185 = 0;

    public static final int attrIndex186 = 0;

    public static final int attrIndex187 = 0;

    public static final int attrIndex188 = 0;

    public static final int attrIndex189 = 0;

    public static final int attrIndex190 = 0;

    public static final int attrIndex191 = 0;

    public static final int attrIndex192 = 0;

    public static final int attrIndex193 = 0;

    public static final int attrIndex194 = 0;

    public static final int attrIndex195 = 0;

    public static final int attrIndex196 = 0;

    public static final int attrIndex197 = 0;

    public static final int attrIndex198 = 0;

    public static final int attrIndex199 = 0;

    public static final int attrIndex200 = 0;

    public static final int attrIndex201 = 0;

    public static final int attrIndex202 = 0;

    public static final int attrIndex203 = 0;

    public static final int attrIndex204 = 0;

    public static final int attrIndex205 = 0;

    public static final int attrIndex206 = 0;

    public static final int attrIndex207 = 0;

    public static final int attrIndex208 = 0;

    public static final int attrIndex209 = 0;

    public static final int attrIndex210 = 0;

    public static final int attrIndex211 = 0;

    public static final int attrIndex212 = 0;

    public static final int attrIndex213 = 0;

    public static final int attrIndex214 = 0;

    public static final int attrIndex215 = 0;

    public static final int attrIndex216 = 0;

    public static final int attrIndex217 = 0;

    public static final int attrIndex218 = 0;

    public static final int attrIndex219 = 0;

    public static final int attrIndex220 = 0;

    public static final int attrIndex221 = 0;

    public static final int attrIndex222 = 0;

    public static final int attrIndex223 = 0;

    public static final int attrIndex224 = 0;

    public static final int attrIndex225 = 0;

    public static final int attrIndex226 = 0;

    public static final int attrIndex227 = 0;

    public static final int attrIndex228 = 0;

    public static final int attrIndex229 = 0;

    public static final int attrIndex230 = 0;

    public static final int attrIndex231 = 0;

    public static final int attrIndex232 = 0;

    public static final int attrIndex233 = 0;

    public static final int attrIndex234 = 0;

    public static final int attrIndex235 = 0;

    public static final int attrIndex236 = 0;

    public static final int attrIndex237 = 0;

    public static final int attrIndex238 = 0;

    public static final int attrIndex239 = 0;

    public static final int attrIndex240 = 0;

    public static final int attrIndex241 = 0;

    public static final int attrIndex242 = 0;

    public static final int attrIndex243 = 0;

    public static final int attrIndex244 = 0;

    public static final int attrIndex245 = 0;

    public static final int attrIndex246 = 0;

    public static final int attrIndex247 = 0;

    public static final int attrIndex248 = 0;

    public static final int attrIndex249 = 0;

    public static final int attrIndex250 = 0;

    public static final int attrIndex251 = 0;

    public static final int attrIndex252 = 0;

    public static final int attrIndex253 = 0;

    public static final int attrIndex254 = 0;

    public static final int attrIndex255 = 0;

    public static final int attrIndex256 = 0;

    public static final int attrIndex257 = 0;

    public static final int attrIndex258 = 0;

    public static final int attrIndex259 = 0;

    public static final int attrIndex260 = 0;

    public static final int attrIndex261 = 0;

    public static final int attrIndex262 = 0;

    public static final int attrIndex263 = 0;

    public static final int attrIndex264 = 0;

    public static final int attrIndex265 = 0;

    public static final int attrIndex266 = 0;

    public static final int attrIndex267 = 0;

    public static final int attrIndex268 = 0;

    public static final int attrIndex269 = 0;

    public static final int attrIndex270 = 0;

    public static final int attrIndex271 = 0;

    public static final int attrIndex272 = 0;

    public static final int attrIndex273 = 0;

    public static final int attrIndex274 = 0;

    public static final int attrIndex275 = 0;

    public static final int attrIndex276 = 0;

    public static final int attrIndex277 = 0;

    public static final int attrIndex278 = 0;

    public static final int attrIndex279 = 0;

    public static final int attrIndex280 = 0;

    public static final int attrIndex281 = 0;

    public static final int attrIndex282 = 0;

    public static final int attrIndex283 = 0;

    public static final int attrIndex284 = 0;

    public static final int attrIndex285 = 0;

    public static final int attrIndex286 = 0;

    public static final int attrIndex287 = 0;

    public static final int attrIndex288 = 0;

    public static final int attrIndex289 = 0;

    public static final int attrIndex290 = 0;

    public static final int attrIndex291 = 0;

    public static final int attrIndex292 = 0;

    public static final int attrIndex293 = 0;

    public static final int attrIndex294 = 0;

    public static final int attrIndex295 = 0;

    public static final int attrIndex296 = 0;

    public static final int attrIndex297 = 0;

    public static final int attrIndex298 = 0;

    public static final int attrIndex299 = 0;

    public static final int attrIndex300 = 0;

    public static final int attrIndex301 = 0;

    public static final int attrIndex302 = 0;

    public static final int attrIndex303 = 0;

    public static final int attrIndex304 = 0;

    public static final int attrIndex305 = 0;

    public static final int attrIndex306 = 0;

    public static final int attrIndex307 = 0;

    public static final int attrIndex308 = 0;

    public static final int attrIndex309 = 0;

    public static final int attrIndex310 = 0;

    public static final int attrIndex311 = 0;

    public static final int attrIndex312 = 0;

    public static final int attrIndex313 = 0;

    public static final int attrIndex314 = 0;

    public static final int attrIndex315 = 0;

    public static final int attrIndex316 = 0;

    public static final int attrIndex317 = 0;

    public static final int attrIndex318 = 0;

    public static final int attrIndex319 = 0;

    public static final int attrIndex320 = 0;

    public static final int attrIndex321 = 0;

    public static final int attrIndex322 = 0;

    public static final int attrIndex323 = 0;

    public static final int attrIndex324 = 0;

    public static final int attrIndex325 = 0;

    public static final int attrIndex326 = 0;

    public static final int attrIndex327 = 0;

    public static final int attrIndex328 = 0;

    public static final int attrIndex329 = 0;

    public static final int attrIndex330 = 0;

    public static final int attrIndex331 = 0;

    public static final int attrIndex332 = 0;

    public static final int attrIndex333 = 0;

    public static final int attrIndex334 = 0;

    public static final int attrIndex335 = 0;

    public static final int attrIndex336 = 0;

    public static final int attrIndex337 = 0;

    public static final int attrIndex338 = 0;

    public static final int attrIndex339 = 0;

    public static final int attrIndex340 = 0;

    public static final int attrIndex341 = 0;

    public static final int attrIndex342 = 0;

    public static final int attrIndex343 = 0;

    public static final int attrIndex344 = 0;

    public static final int attrIndex345 = 0;

    public static final int attrIndex346 = 0;

    public static final int attrIndex347 = 0;

    public static final int attrIndex348 = 0;

    public static final int attrIndex349 = 0;

    public static final int attrIndex350 = 0;

    public static final int attrIndex351 = 0;

    public static final int attrIndex352 = 0;

    public static final int attrIndex353 = 0;

    public static final int attrIndex354 = 0;

    public static final int attrIndex355 = 0;

    public static final int attrIndex356 = 0;

    public static final int attrIndex357 = 0;

    public static final int attrIndex358 = 0;

    public static final int attrIndex359 = 0;

    public static final int attrIndex360 = 0;

    public static final int attrIndex361 = 0;

    public static final int attrIndex362 = 0;

    public static final int attrIndex363 = 0;

    public static final int attrIndex364 = 0;

    public static final int attrIndex365 = 0;

    public static final int attrIndex366 = 0;

    public static final int attrIndex367 = 0;

    public static final int attrIndex368 = 0;

    public static final int attrIndex369 = 0;

    public static final int attrIndex370 = 0;

    public static final int attrIndex371 = 0;

    public static final int attrIndex372 = 0;

    public static final int attrIndex373 = 0;

    public static final int attrIndex374 = 0;

    public static final int attrIndex375 = 0;

    public static final int attrIndex376 = 0;

    public static final int attrIndex377 = 0;

    public static final int attrIndex378 = 0;

    public static final int attrIndex379 = 0;

    public static final int attrIndex380 = 0;

    public static final int attrIndex381 = 0;

    public static final int attrIndex382 = 0;

    public static final int attrIndex383 = 0;

    public static final int attrIndex384 = 0;

    public static final int attrIndex385 = 0;

    public static final int attrIndex386 = 0;

    public static final int attrIndex387 = 0;

    public static final int attrIndex388 = 0;

    public static final int attrIndex389 = 0;

    public static final int attrIndex390 = 0;

    public static final int attrIndex391 = 0;

    public static final int attrIndex392 = 0;

    public static final int attrIndex393 = 0;

    public static final int attrIndex394 = 0;

    public static final int attrIndex395 = 0;

    public static final int attrIndex396 = 0;

    public static final int attrIndex397 = 0;

    public static final int attrIndex398 = 0;

    public static final int attrIndex399 = 0;

    public static final int attrIndex400 = 0;

    public static final int attrIndex401 = 0;

    public static final int attrIndex402 = 0;

    public static final int attrIndex403 = 0;

    public static final int attrIndex404 = 0;

    public static final int attrIndex405 = 0;

    public static final int attrIndex406 = 0;

    public static final int attrIndex407 = 0;

    public static final int attrIndex408 = 0;

    public static final int attrIndex409 = 0;

    public static final int attrIndex410 = 0;

    public static final int attrIndex411 = 0;

    public static final int attrIndex412 = 0;

    public static final int attrIndex413 = 0;

    public static final int attrIndex414 = 0;

    public static final int attrIndex415 = 0;

    public static final int attrIndex416 = 0;

    public static final int attrIndex417 = 0;

    public static final int attrIndex418 = 0;

    public static final int attrIndex419 = 0;

    public static final int attrIndex420 = 0;

    public static final int attrIndex421 = 0;

    public static final int attrIndex422 = 0;

    public static final int attrIndex423 = 0;

    public static final int attrIndex424 = 0;

    /**
     * attrIndex425 is the last of 425 index constants, numbered 001 through 425 without gaps.
     * Nothing in this class links a constant to a particular array, so the array each constant
     * belongs to is fixed only by the code that reads it.
     */
    public static final int attrIndex425 = 0;

    /**
     * Holds 29 ids at positions 0 to 28. The array object is shared by every reader, and final
     * fixes only the reference, so a write to an element is seen everywhere the array is used.
     * Like every array in this class, its ids run in strictly ascending order with no repeats.
     */
    public static final int[] attrSet01 = new int[]{2130968629, 2130968630, 2130968631, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968764, 2130968777, 2130968778, 2130968799, 2130968847, 2130968852, 2130968857, 2130968858, 2130968860, 2130968874, 2130968886, 2130968976, 2130968991, 2130969012, 2130969026, 2130969027, 2130969103, 2130969106, 2130969183, 2130969193};

    /**
     * A single element, so index 0 is the only valid position. Its id, 16842931, also opens
     * attrSet25, where it likewise sits at index 0.
     */
    public static final int[] attrSet02 = new int[]{16842931};

    /**
     * Also a single element, so any index other than 0 is out of range.
     */
    public static final int[] attrSet03 = new int[]{16843071};

    /**
     * An empty array: it supplies no ids, a loop over it runs zero times, and every index read
     * throws ArrayIndexOutOfBoundsException.
     */
    public static final int[] attrSet04 = new int[0];

    /**
     * Shares its first two ids, 2130968629 and 2130968630, with attrSet01 at the same positions 0
     * and 1. It diverges at index 2, which holds 2130968722 here but 2130968631 in attrSet01. Any
     * index above 1 therefore reads different ids from the two arrays.
     */
    public static final int[] attrSet05 = new int[]{2130968629, 2130968630, 2130968722, 2130968847, 2130969106, 2130969193};

    /**
     * Two ids, 2130968809 and 2130968875, at indices 0 and 1; an index of 2 or more is out of
     * range here.
     */
    public static final int[] attrSet06 = new int[]{2130968809, 2130968875};

    public static final int[] attrSet07 = new int[]{16842994, 2130968665, 2130968666, 2130968965, 2130968966, 2130968988, 2130969077, 2130969078};

    /**
     * Holds the same six ids in the same order as attrSet35, yet the two are separate array
     * objects. Comparing them with == gives false while Arrays.equals gives true, and a write to
     * one leaves the other unchanged.
     */
    public static final int[] attrSet08 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] attrSet09 = new int[]{16842960, 16843161};

    /**
     * 16843161 sits at index 0 here, at index 1 in attrSet09, and is the only element of
     * attrSet36. The position of one id therefore differs from array to array, and an index is not
     * portable between them.
     */
    public static final int[] attrSet10 = new int[]{16843161, 16843849, 16843850, 16843851};

    public static final int[] attrSet11 = new int[]{16843033, 2130969090, 2130969181, 2130969182};

    public static final int[] attrSet12 = new int[]{16843074, 2130969178, 2130969179, 2130969180};

    /**
     * Seven ids: positions 1 to 4 hold the consecutive values 16843117 to 16843120, and positions
     * 5 and 6 hold 16843666 and 16843667.
     */
    public static final int[] attrSet13 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};

    /**
     * Holds 21 ids at positions 0 to 20. Four of them, 2130968832, 2130968840, 2130969145 and
     * 2130969171, also make up the last four entries of attrSet38. For example, 2130968832 sits at
     * index 15 here but at index 12 there.
     */
    public static final int[] attrSet14 = new int[]{16842804, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968782, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130968829, 2130968832, 2130968840, 2130968895, 2130968959, 2130969145, 2130969171};

    /**
     * The longest array in this class. Because its values are strictly ascending, the position of
     * an id can be found by binary search, for example with Arrays.binarySearch. The index that
     * search returns is the value an index constant for this array must hold.
     */
    public static final int[] attrSet15 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587, 2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968609, 2130968611, 2130968612, 2130968613, 2130968614, 2130968623, 2130968644, 2130968658, 2130968659, 2130968660, 2130968661, 2130968662, 2130968668, 2130968669, 2130968681, 2130968686, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968739, 2130968757, 2130968768, 2130968773, 2130968774, 2130968779, 2130968781, 2130968792, 2130968793, 2130968795, 2130968796, 2130968798, 2130968857, 2130968872, 2130968961, 2130968962, 2130968963, 2130968964, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969002, 2130969003, 2130969004, 2130969011, 2130969013, 2130969030, 2130969031, 2130969032, 2130969033, 2130969043, 2130969046, 2130969048, 2130969049, 2130969087, 2130969088, 2130969115, 2130969156, 2130969157, 2130969158, 2130969159, 2130969161, 2130969162, 2130969163, 2130969164, 2130969167, 2130969168, 2130969195, 2130969196, 2130969197, 2130969198, 2130969207, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969219};

    public static final int[] attrSet16 = new int[]{2130968618};

    /**
     * Its first id, 16843173, is also the first of attrSet23, so index 0 reads the same value from
     * both arrays. Index 1 differs: it holds 16843551 here and 16844052 there.
     */
    public static final int[] attrSet17 = new int[]{16843173, 16843551, 2130968619};

    public static final int[] attrSet18 = new int[]{16843015, 2130968663, 2130968670, 2130968671};

    public static final int[] attrSet19 = new int[]{2130968621, 2130968622, 2130968634, 2130968727, 2130968786, 2130968844, 2130969086, 2130969174};

    public static final int[] attrSet20 = new int[]{2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838};

    public static final int[] attrSet21 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968831, 2130968839, 2130968840, 2130968841, 2130969203};

    /**
     * Twelve ids, with positions 8 to 11 holding the consecutive values 16844048 to 16844051; the
     * last valid index is 11.
     */
    public static final int[] attrSet22 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

    public static final int[] attrSet23 = new int[]{16843173, 16844052};

    /**
     * Nine ids at positions 0 to 8. 2130968778 at index 5 here also appears in attrSet01, where it
     * sits at index 11.
     */
    public static final int[] attrSet24 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968778, 2130968780, 2130968985, 2130969073};

    public static final int[] attrSet25 = new int[]{16842931, 16842996, 16842997, 16843137};

    public static final int[] attrSet26 = new int[]{16843436, 16843437};

    public static final int[] attrSet27 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};

    /**
     * Holds 23 ids at positions 0 to 22. Thirteen values below 2130968589 come first, followed by
     * ten values from 2130968589 upward, ending with 2130969199 at index 22.
     */
    public static final int[] attrSet28 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968620, 2130968744, 2130968867, 2130968868, 2130968994, 2130969072, 2130969199};

    public static final int[] attrSet29 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969024, 2130969101};

    public static final int[] attrSet30 = new int[]{16843126, 16843465, 2130968997};

    public static final int[] attrSet31 = new int[]{2130969092};

    public static final int[] attrSet32 = new int[]{2130968998, 2130969001};

    /**
     * 17 ids, so valid indices run from 0 to 16, ending with 2130969208.
     */
    public static final int[] attrSet33 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968715, 2130968740, 2130968765, 2130968845, 2130968869, 2130968896, 2130969028, 2130969029, 2130969041, 2130969042, 2130969102, 2130969107, 2130969208};

    /**
     * 2130969012 at index 4 here is also found at index 22 of attrSet01 and index 17 of attrSet39.
     * The same id therefore needs three different index values across these arrays.
     */
    public static final int[] attrSet34 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969012};

    public static final int[] attrSet35 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};

    public static final int[] attrSet36 = new int[]{16843161};

    /**
     * Fourteen ids at indices 0 to 13. Its id at index 2, 16843074, is the id at index 0 of
     * attrSet12.
     */
    public static final int[] attrSet37 = new int[]{16843044, 16843045, 16843074, 2130969076, 2130969089, 2130969111, 2130969112, 2130969116, 2130969175, 2130969176, 2130969177, 2130969200, 2130969201, 2130969202};

    public static final int[] attrSet38 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108, 16843692, 16844165, 2130968832, 2130968840, 2130969145, 2130969171};

    /**
     * Holds 30 ids at positions 0 to 29. Its entries 2130968745 through 2130968750 sit at indices
     * 5 to 10 here but at indices 3 to 8 in attrSet01.
     */
    public static final int[] attrSet39 = new int[]{16842927, 16843072, 2130968664, 2130968723, 2130968724, 2130968745, 2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968976, 2130968977, 2130968981, 2130968986, 2130968989, 2130968990, 2130969012, 2130969103, 2130969104, 2130969105, 2130969183, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192};

    public static final int[] attrSet40 = new int[]{16842752, 16842970, 2130968999, 2130969000, 2130969173};

    /**
     * Three ids: 16842964 at index 0, then 2130968632 and 2130968633 at indices 1 and 2.
     */
    public static final int[] attrSet41 = new int[]{16842964, 2130968632, 2130968633};

    /**
     * The last array holds three ids at positions 0 to 2. Its first id, 16842960, also opens
     * attrSet09, sits at index 1 in attrSet27 and at index 2 in attrSet28.
     */
    public static final int[] attrSet42 = new int[]{16842960, 16842994, 16842995};
}
