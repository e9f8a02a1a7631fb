/*
 * Holds a fixed table of int constants and int arrays for other code to read. The class has no
 * methods, only a private constructor and one static initializer. Loading the class passes the
 * class object and the number 48 to StringTable.initialize before any array can be read, and that
 * call is the only behaviour here. The 430 attrIndex fields all equal zero. The styleable arrays
 * list int values, and many of those values appear in more than one array. Nothing here writes to
 * a field after class initialization, but the array elements themselves stay writable by any
 * caller.
 */
package app.core;

/**
 * The class is final and its only constructor is private, so it can be neither subclassed nor
 * instantiated from outside; every member is reached through the class name.
 */
public final class ResourceIds3 {
	static {
		// Runs once, when the JVM initializes the class. Reading one of the int constants below
		// does not trigger it, because a static final int set to a constant expression is copied
		// into the reading class at compile time. Reading any array field does trigger it, so
		// StringTable.initialize has run before an array is first handed out. If that call throws,
		// class initialization fails and later uses of the class raise NoClassDefFoundError.
		StringTable.initialize(ResourceIds3.class, 48);
	}

	/**
	 * Empty and private; nothing in the class needs an instance, and declaring it stops the
	 * compiler from adding a public default constructor.
	 */
	private ResourceIds3() {
	}

	/**
	 * All 430 attrIndex fields, attrIndex001 through attrIndex430, hold 0x0, so any two of them
	 * compare equal and none can be told apart by value. Two of them used as case labels in one
	 * switch fail to compile as duplicate labels. Because they are compile-time constants, callers
	 * embed the value, and a change here has no effect on already compiled callers until those are
	 * rebuilt.
	 */
	public static final int attrIndex001 = 0x0;
	public static final int attrIndex002 = 0x0;
	public static final int attrIndex003 = 0x0;
	public static final int attrIndex004 = 0x0;
	public static final int attrIndex005 = 0x0;
	public static final int attrIndex006 = 0x0;
	public static final int attrIndex007 = 0x0;
	public static final int attrIndex008 = 0x0;
	public static final int attrIndex009 = 0x0;
	public static final int attrIndex010 = 0x0;
	public static final int attrIndex011 = 0x0;
	public static final int attrIndex012 = 0x0;
	public static final int attrIndex013 = 0x0;
	public static final int attrIndex014 = 0x0;
	public static final int attrIndex015 = 0x0;
	public static final int attrIndex016 = 0x0;
	public static final int attrIndex017 = 0x0;
	public static final int attrIndex018 = 0x0;
	public static final int attrIndex019 = 0x0;
	public static final int attrIndex020 = 0x0;
	public static final int attrIndex021 = 0x0;
	public static final int attrIndex022 = 0x0;
	public static final int attrIndex023 = 0x0;
	public static final int attrIndex024 = 0x0;
	public static final int attrIndex025 = 0x0;
	public static final int attrIndex026 = 0x0;
	public static final int attrIndex027 = 0x0;
	public static final int attrIndex028 = 0x0;
	public static final int attrIndex029 = 0x0;
	public static final int attrIndex030 = 0x0;
	public static final int attrIndex031 = 0x0;
	public static final int attrIndex032 = 0x0;
	public static final int attrIndex033 = 0x0;
	public static final int attrIndex034 = 0x0;
	public static final int attrIndex035 = 0x0;
	public static final int attrIndex036 = 0x0;
	public static final int attrIndex037 = 0x0;
	public static final int attrIndex038 = 0x0;
	public static final int attrIndex039 = 0x0;
	public static final int attrIndex040 = 0x0;
	public static final int attrIndex041 = 0x0;
	public static final int attrIndex042 = 0x0;
	public static final int attrIndex043 = 0x0;
	public static final int attrIndex044 = 0x0;
	public static final int attrIndex045 = 0x0;
	public static final int attrIndex046 = 0x0;
	public static final int attrIndex047 = 0x0;
	public static final int attrIndex048 = 0x0;
	public static final int attrIndex049 = 0x0;
	public static final int attrIndex050 = 0x0;
	public static final int attrIndex051 = 0x0;
	public static final int attrIndex052 = 0x0;
	public static final int attrIndex053 = 0x0;
	public static final int attrIndex054 = 0x0;
	public static final int attrIndex055 = 0x0;
	public static final int attrIndex056 = 0x0;
	public static final int attrIndex057 = 0x0;
	public static final int attrIndex058 = 0x0;
	public static final int attrIndex059 = 0x0;
	public static final int attrIndex060 = 0x0;
	public static final int attrIndex061 = 0x0;
	public static final int attrIndex062 = 0x0;
	public static final int attrIndex063 = 0x0;
	public static final int attrIndex064 = 0x0;
	public static final int attrIndex065 = 0x0;
	public static final int attrIndex066 = 0x0;
	public static final int attrIndex067 = 0x0;
	public static final int attrIndex068 = 0x0;
	public static final int attrIndex069 = 0x0;
	public static final int attrIndex070 = 0x0;
	public static final int attrIndex071 = 0x0;
	public static final int attrIndex072 = 0x0;
	public static final int attrIndex073 = 0x0;
	public static final int attrIndex074 = 0x0;
	public static final int attrIndex075 = 0x0;
	public static final int attrIndex076 = 0x0;
	public static final int attrIndex077 = 0x0;
	public static final int attrIndex078 = 0x0;
	public static final int attrIndex079 = 0x0;
	public static final int attrIndex080 = 0x0;
	public static final int attrIndex081 = 0x0;
	public static final int attrIndex082 = 0x0;
	public static final int attrIndex083 = 0x0;
	public static final int attrIndex084 = 0x0;
	public static final int attrIndex085 = 0x0;
	public static final int attrIndex086 = 0x0;
	public static final int attrIndex087 = 0x0;
	public static final int attrIndex088 = 0x0;
	public static final int attrIndex089 = 0x0;
	public static final int attrIndex090 = 0x0;
	public static final int attrIndex091 = 0x0;
	public static final int attrIndex092 = 0x0;
	public static final int attrIndex093 = 0x0;
	public static final int attrIndex094 = 0x0;
	public static final int attrIndex095 = 0x0;
	public static final int attrIndex096 = 0x0;
	public static final int attrIndex097 = 0x0;
	public static final int attrIndex098 = 0x0;
	public static final int attrIndex099 = 0x0;
	public static final int attrIndex100 = 0x0;
	public static final int attrIndex101 = 0x0;
	public static final int attrIndex102 = 0x0;
	public static final int attrIndex103 = 0x0;
	public static final int attrIndex104 = 0x0;
	public static final int attrIndex105 = 0x0;
	public static final int attrIndex106 = 0x0;
	public static final int attrIndex107 = 0x0;
	public static final int attrIndex108 = 0x0;
	public static final int attrIndex109 = 0x0;
	public static final int attrIndex110 = 0x0;
	public static final int attrIndex111 = 0x0;
	public static final int attrIndex112 = 0x0;
	public static final int attrIndex113 = 0x0;
	public static final int attrIndex114 = 0x0;
	public static final int attrIndex115 = 0x0;
	public static final int attrIndex116 = 0x0;
	public static final int attrIndex117 = 0x0;
	public static final int attrIndex118 = 0x0;
	public static final int attrIndex119 = 0x0;
	public static final int attrIndex120 = 0x0;
	public static final int attrIndex121 = 0x0;
	public static final int attrIndex122 = 0x0;
	public static final int attrIndex123 = 0x0;
	public static final int attrIndex124 = 0x0;
	public static final int attrIndex125 = 0x0;
	public static final int attrIndex126 = 0x0;
	public static final int attrIndex127 = 0x0;
	public static final int attrIndex128 = 0x0;
	public static final int attrIndex129 = 0x0;
	public static final int attrIndex130 = 0x0;
	public static final int attrIndex131 = 0x0;
	public static final int attrIndex132 = 0x0;
	public static final int attrIndex133 = 0x0;
	public static final int attrIndex134 = 0x0;
	public static final int attrIndex135 = 0x0;
	public static final int attrIndex136 = 0x0;
	public static final int attrIndex137 = 0x0;
	public static final int attrIndex138 = 0x0;
	public static final int attrIndex139 = 0x0;
	public static final int attrIndex140 = 0x0;
	public static final int attrIndex141 = 0x0;
	public static final int attrIndex142 = 0x0;
	public static final int attrIndex143 = 0x0;
	public static final int attrIndex144 = 0x0;
	public static final int attrIndex145 = 0x0;
	public static final int attrIndex146 = 0x0;
	public static final int attrIndex147 = 0x0;
	public static final int attrIndex148 = 0x0;
	public static final int attrIndex149 = 0x0;
	public static final int attrIndex150 = 0x0;
	public static final int attrIndex151 = 0x0;
	public static final int attrIndex152 = 0x0;
	public static final int attrIndex153 = 0x0;
	public static final int attrIndex154 = 0x0;
	public static final int attrIndex155 = 0x0;
	public static final int attrIndex156 = 0x0;
	public static final int attrIndex157 = 0x0;
	public static final int attrIndex158 = 0x0;
	public static final int attrIndex159 = 0x0;
	public static final int attrIndex160 = 0x0;
	public static final int attrIndex161 = 0x0;
	public static final int attrIndex162 = 0x0;
	public static final int attrIndex163 = 0x0;
	public static final int attrIndex164 = 0x0;
	public static final int attrIndex165 = 0x0;
	public static final int attrIndex166 = 0x0;
	public static final int attrIndex167 = 0x0;
	public static final int attrIndex168 = 0x0;
	public static final int attrIndex169 = 0x0;
	public static final int attrIndex170 = 0x0;
	public static final int attrIndex171 = 0x0;
	public static final int attrIndex172 = 0x0;
	public static final int attrIndex173 = 0x0;
	public static final int attrIndex174 = 0x0;
	public static final int attrIndex175 = 0x0;
	public static final int attrIndex176 = 0x0;
	public static final int attrIndex177 = 0x0;
	public static final int attrIndex178 = 0x0;
	public static final int attrIndex179 = 0x0;
	public static final int attrIndex180 = 0x0;
	public static final int attrIndex181 = 0x0;
	public static final int attrIndex182 = 0x0;
	public static final int attrIndex183 = 0x0;
	public static final int attrIndex184 = 0x0;
	public static final int attrIndex185 = 0x0;
	public static final int attrIndex186 = 0x0;
	public static final int attrIndex187 = 0x0;
	public static final int attrIndex188 = 0x0;
	public static final int attrIndex189 = 0x0;
	public static final int attrIndex190 = 0x0;
	public static final int attrIndex191 = 0x0;
	public static final int attrIndex192 = 0x0;
	public static final int attrIndex193 = 0x0;
	public static final int attrIndex194 = 0x0;
	public static final int attrIndex195 = 0x0;
	public static final int attrIndex196 = 0x0;
	public static final int attrIndex197 = 0x0;
	public static final int attrIndex198 = 0x0;
	public static final int attrIndex199 = 0x0;
	public static final int attrIndex200 = 0x0;
	public static final int attrIndex201 = 0x0;
	public static final int attrIndex202 = 0x0;
	public static final int attrIndex203 = 0x0;
	public static final int attrIndex204 = 0x0;
	public static final int attrIndex205 = 0x0;
	public static final int attrIndex206 = 0x0;
	public static final int attrIndex207 = 0x0;
	public static final int attrIndex208 = 0x0;
	public static final int attrIndex209 = 0x0;
	public static final int attrIndex210 = 0x0;
	public static final int attrIndex211 = 0x0;
	public static final int attrIndex212 = 0x0;
	public static final int attrIndex213 = 0x0;
	public static final int attrIndex214 = 0x0;
	public static final int attrIndex215 = 0x0;
	public static final int attrIndex216 = 0x0;
	public static final int attrIndex217 = 0x0;
	public static final int attrIndex218 = 0x0;
	public static final int attrIndex219 = 0x0;
	public static final int attrIndex220 = 0x0;
	public static final int attrIndex221 = 0x0;
	public static final int attrIndex222 = 0x0;
	public static final int attrIndex223 = 0x0;
	public static final int attrIndex224 = 0x0;
	public static final int attrIndex225 = 0x0;
	public static final int attrIndex226 = 0x0;
	public static final int attrIndex227 = 0x0;
	public static final int attrIndex228 = 0x0;
	public static final int attrIndex229 = 0x0;
	public static final int attrIndex230 = 0x0;
	public static final int attrIndex231 = 0x0;
	public static final int attrIndex232 = 0x0;
	public static final int attrIndex233 = 0x0;
	public static final int attrIndex234 = 0x0;
	public static final int attrIndex235 = 0x0;
	public static final int attrIndex236 = 0x0;
	public static final int attrIndex237 = 0x0;
	public static final int attrIndex238 = 0x0;
	public static final int attrIndex239 = 0x0;
	public static final int attrIndex240 = 0x0;
	public static final int attrIndex241 = 0x0;
	public static final int attrIndex242 = 0x0;
	public static final int attrIndex243 = 0x0;
	public static final int attrIndex244 = 0x0;
	public static final int attrIndex245 = 0x0;
	public static final int attrIndex246 = 0x0;
	public static final int attrIndex247 = 0x0;
	public static final int attrIndex248 = 0x0;
	public static final int attrIndex249 = 0x0;
	public static final int attrIndex250 = 0x0;
	public static final int attrIndex251 = 0x0;
	public static final int attrIndex252 = 0x0;
	public static final int attrIndex253 = 0x0;
	public static final int attrIndex254 = 0x0;
	public static final int attrIndex255 = 0x0;
	public static final int attrIndex256 = 0x0;
	public static final int attrIndex257 = 0x0;
	public static final int attrIndex258 = 0x0;
	public static final int attrIndex259 = 0x0;
	public static final int attrIndex260 = 0x0;
	public static final int attrIndex261 = 0x0;
	public static final int attrIndex262 = 0x0;
	public static final int attrIndex263 = 0x0;
	public static final int attrIndex264 = 0x0;
	public static final int attrIndex265 = 0x0;
	public static final int attrIndex266 = 0x0;
	public static final int attrIndex267 = 0x0;
	public static final int attrIndex268 = 0x0;
	public static final int attrIndex269 = 0x0;
	public static final int attrIndex270 = 0x0;
	public static final int attrIndex271 = 0x0;
	public static final int attrIndex272 = 0x0;
	public static final int attrIndex273 = 0x0;
	public static final int attrIndex274 = 0x0;
	public static final int attrIndex275 = 0x0;
	public static final int attrIndex276 = 0x0;
	public static final int attrIndex277 = 0x0;
	public static final int attrIndex278 = 0x0;
	public static final int attrIndex279 = 0x0;
	public static final int attrIndex280 = 0x0;
	public static final int attrIndex281 = 0x0;
	public static final int attrIndex282 = 0x0;
	public static final int attrIndex283 = 0x0;
	public static final int attrIndex284 = 0x0;
	public static final int attrIndex285 = 0x0;
	public static final int attrIndex286 = 0x0;
	public static final int attrIndex287 = 0x0;
	public static final int attrIndex288 = 0x0;
	public static final int attrIndex289 = 0x0;
	public static final int attrIndex290 = 0x0;
	public static final int attrIndex291 = 0x0;
	public static final int attrIndex292 = 0x0;
	public static final int attrIndex293 = 0x0;
	public static final int attrIndex294 = 0x0;
	public static final int attrIndex295 = 0x0;
	public static final int attrIndex296 = 0x0;
	public static final int attrIndex297 = 0x0;
	public static final int attrIndex298 = 0x0;
	public static final int attrIndex299 = 0x0;
	public static final int attrIndex300 = 0x0;
	public static final int attrIndex301 = 0x0;
	public static final int attrIndex302 = 0x0;
	public static final int attrIndex303 = 0x0;
	public static final int attrIndex304 = 0x0;
	public static final int attrIndex305 = 0x0;
	public static final int attrIndex306 = 0x0;
	public static final int attrIndex307 = 0x0;
	public static final int attrIndex308 = 0x0;
	public static final int attrIndex309 = 0x0;
	public static final int attrIndex310 = 0x0;
	public static final int attrIndex311 = 0x0;
	public static final int attrIndex312 = 0x0;
	public static final int attrIndex313 = 0x0;
	public static final int attrIndex314 = 0x0;
	public static final int attrIndex315 = 0x0;
	public static final int attrIndex316 = 0x0;
	public static final int attrIndex317 = 0x0;
	public static final int attrIndex318 = 0x0;
	public static final int attrIndex319 = 0x0;
	public static final int attrIndex320 = 0x0;
	public static final int attrIndex321 = 0x0;
	public static final int attrIndex322 = 0x0;
	public static final int attrIndex323 = 0x0;
	public static final int attrIndex324 = 0x0;
	public static final int attrIndex325 = 0x0;
	public static final int attrIndex326 = 0x0;
	public static final int attrIndex327 = 0x0;
	public static final int attrIndex328 = 0x0;
	public static final int attrIndex329 = 0x0;
	public static final int attrIndex330 = 0x0;
	public static final int attrIndex331 = 0x0;
	public static final int attrIndex332 = 0x0;
	public static final int attrIndex333 = 0x0;
	public static final int attrIndex334 = 0x0;
	public static final int attrIndex335 = 0x0;
	public static final int attrIndex336 = 0x0;
	public static final int attrIndex337 = 0x0;
	public static final int attrIndex338 = 0x0;
	public static final int attrIndex339 = 0x0;
	public static final int attrIndex340 = 0x0;
	public static final int attrIndex341 = 0x0;
	public static final int attrIndex342 = 0x0;
	public static final int attrIndex343 = 0x0;
	public static final int attrIndex344 = 0x0;
	public static final int attrIndex345 = 0x0;
	public static final int attrIndex346 = 0x0;
	public static final int attrIndex347 = 0x0;
	public static final int attrIndex348 = 0x0;
	public static final int attrIndex349 = 0x0;
	public static final int attrIndex350 = 0x0;
	public static final int attrIndex351 = 0x0;
	public static final int attrIndex352 = 0x0;
	public static final int attrIndex353 = 0x0;
	public static final int attrIndex354 = 0x0;
	public static final int attrIndex355 = 0x0;
	public static final int attrIndex356 = 0x0;
	public static final int attrIndex357 = 0x0;
	public static final int attrIndex358 = 0x0;
	public static final int attrIndex359 = 0x0;
	public static final int attrIndex360 = 0x0;
	public static final int attrIndex361 = 0x0;
	public static final int attrIndex362 = 0x0;
	public static final int attrIndex363 = 0x0;
	public static final int attrIndex364 = 0x0;
	public static final int attrIndex365 = 0x0;
	public static final int attrIndex366 = 0x0;
	public static final int attrIndex367 = 0x0;
	public static final int attrIndex368 = 0x0;
	public static final int attrIndex369 = 0x0;
	public static final int attrIndex370 = 0x0;
	public static final int attrIndex371 = 0x0;
	public static final int attrIndex372 = 0x0;
	public static final int attrIndex373 = 0x0;
	public static final int attrIndex374 = 0x0;
	public static final int attrIndex375 = 0x0;
	public static final int attrIndex376 = 0x0;
	public static final int attrIndex377 = 0x0;
	public static final int attrIndex378 = 0x0;
	public static final int attrIndex379 = 0x0;
	public static final int attrIndex380 = 0x0;
	public static final int attrIndex381 = 0x0;
	public static final int attrIndex382 = 0x0;
	public static final int attrIndex383 = 0x0;
	public static final int attrIndex384 = 0x0;
	public static final int attrIndex385 = 0x0;
	public static final int attrIndex386 = 0x0;
	public static final int attrIndex387 = 0x0;
	public static final int attrIndex388 = 0x0;
	public static final int attrIndex389 = 0x0;
	public static final int attrIndex390 = 0x0;
	public static final int attrIndex391 = 0x0;
	public static final int attrIndex392 = 0x0;
	public static final int attrIndex393 = 0x0;
	public static final int attrIndex394 = 0x0;
	public static final int attrIndex395 = 0x0;
	public static final int attrIndex396 = 0x0;
	public static final int attrIndex397 = 0x0;
	public static final int attrIndex398 = 0x0;
	public static final int attrIndex399 = 0x0;
	public static final int attrIndex400 = 0x0;
	public static final int attrIndex401 = 0x0;
	public static final int attrIndex402 = 0x0;
	public static final int attrIndex403 = 0x0;
	public static final int attrIndex404 = 0x0;
	public static final int attrIndex405 = 0x0;
	public static final int attrIndex406 = 0x0;
	public static final int attrIndex407 = 0x0;
	public static final int attrIndex408 = 0x0;
	public static final int attrIndex409 = 0x0;
	public static final int attrIndex410 = 0x0;
	public static final int attrIndex411 = 0x0;
	public static final int attrIndex412 = 0x0;
	public static final int attrIndex413 = 0x0;
	public static final int attrIndex414 = 0x0;
	public static final int attrIndex415 = 0x0;
	public static final int attrIndex416 = 0x0;
	public static final int attrIndex417 = 0x0;
	public static final int attrIndex418 = 0x0;
	public static final int attrIndex419 = 0x0;
	public static final int attrIndex420 = 0x0;
	public static final int attrIndex421 = 0x0;
	public static final int attrIndex422 = 0x0;
	public static final int attrIndex423 = 0x0;
	public static final int attrIndex424 = 0x0;
	public static final int attrIndex425 = 0x0;
	public static final int attrIndex426 = 0x0;
	public static final int attrIndex427 = 0x0;
	public static final int attrIndex428 = 0x0;
	public static final int attrIndex429 = 0x0;
	public static final int attrIndex430 = 0x0;

	/**
	 * Twenty-nine elements in ascending order. The array reference is final but its elements are
	 * not, so a write such as styleableToolbar[0] = 1 by any caller changes what every other
	 * reader sees. The largest value, 2130969193, still fits in an int, 16514454 below
	 * Integer.MAX_VALUE.
	 */
	public static final int[] styleableToolbar = { 2130968629, 2130968630, 2130968631, 2130968745, 2130968746,
			2130968747, 2130968748, 2130968749, 2130968750, 2130968764, 2130968777, 2130968778, 2130968799, 2130968847,
			2130968852, 2130968857, 2130968858, 2130968860, 2130968874, 2130968886, 2130968976, 2130968991, 2130969012,
			2130969026, 2130969027, 2130969103, 2130969106, 2130969183, 2130969193 };
	/**
	 * Single element, so only index 0 is valid; 16842931 is also at index 0 of
	 * styleableCompoundButton.
	 */
	public static final int[] styleableLayoutAttr = { 16842931 };
	/**
	 * One element; 16843071 occurs in no other array of this class, so a change here touches only
	 * this table.
	 */
	public static final int[] styleableFlagAttr = { 16843071 };
	/**
	 * Zero length: a loop over it runs no iterations, and reading styleableEmpty[0] throws
	 * ArrayIndexOutOfBoundsException, unlike every other array here.
	 */
	public static final int[] styleableEmpty = {};
	/**
	 * Six elements. 2130968847, 2130969106 and 2130969193 also appear in styleableToolbar, but at
	 * indices 13, 26 and 28 there against 3, 4 and 5 here, so an index found for one array does
	 * not carry over to the other. Only the first two, 2130968629 and 2130968630, share positions
	 * 0 and 1 with styleableToolbar.
	 */
	public static final int[] styleableSpinner = { 2130968629, 2130968630, 2130968722, 2130968847, 2130969106,
			2130969193 };
	/**
	 * Two elements; neither value recurs anywhere else in this class.
	 */
	public static final int[] styleablePair = { 2130968809, 2130968875 };
	/**
	 * Eight elements, one smaller value at index 0 followed by seven larger ones; 16842994 is also
	 * index 1 of styleableLayoutParams.
	 */
	public static final int[] styleableRecord = { 16842994, 2130968665, 2130968666, 2130968965, 2130968966, 2130968988,
			2130969077, 2130969078 };
	/**
	 * Identical in content to styleableCollection but a separate array object, so Arrays.equals on
	 * the two returns true while == returns false. Writing an element of one leaves the other
	 * unchanged.
	 */
	public static final int[] styleableSizeAttrs = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	/**
	 * The second element, 16843161, is also the first element of styleableVisibility and the only
	 * element of styleableSeekBar. The same value therefore sits at index 1 here and at index 0 in
	 * both of those. 16842960 at index 0 recurs in styleableGravity, styleableFrame,
	 * styleableViewGroup and styleableLayoutParams.
	 */
	public static final int[] styleableMargins = { 16842960, 16843161 };
	/**
	 * Four ascending elements. Its first, 16843161, is shared with styleableMargins and
	 * styleableSeekBar.
	 */
	public static final int[] styleableVisibility = { 16843161, 16843849, 16843850, 16843851 };
	/**
	 * Four elements in ascending order. Adding an element anywhere but the end moves every later
	 * element up one index, so a caller that reads index 3 expecting 2130969182 would then get a
	 * different value.
	 */
	public static final int[] styleableAnimation = { 16843033, 2130969090, 2130969181, 2130969182 };
	/**
	 * Four elements; 16843074 at index 0 is also at index 2 of styleableSizeRange.
	 */
	public static final int[] styleableIconSet = { 16843074, 2130969178, 2130969179, 2130969180 };
	/**
	 * Seven elements, all from the smaller range. 16842804 at index 0 is shared with
	 * styleableThemeAttrs, where it is also at index 0.
	 */
	public static final int[] styleableHeader = { 16842804, 16843117, 16843118, 16843119, 16843120, 16843666,
			16843667 };
	/**
	 * Twenty-one elements. 2130968832, 2130968840, 2130969145 and 2130969171 also form the last
	 * four entries of styleableFlag, and 2130968840 is in styleableBorder too.
	 */
	public static final int[] styleableThemeAttrs = { 16842804, 2130968624, 2130968625, 2130968626, 2130968627,
			2130968628, 2130968782, 2130968783, 2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790,
			2130968829, 2130968832, 2130968840, 2130968895, 2130968959, 2130969145, 2130969171 };
	/**
	 * The longest table in the class: two smaller values, then a long run of larger ones. 16842926
	 * at index 1 is index 0 of styleableRange. Only the reference is final, so every caller that
	 * passes this array on shares the same object, and an element change through one reference
	 * shows through all.
	 */
	public static final int[] styleableColorAttrs = { 16842839, 16842926, 2130968576, 2130968577, 2130968578,
			2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584, 2130968585, 2130968586, 2130968587,
			2130968588, 2130968590, 2130968591, 2130968592, 2130968593, 2130968594, 2130968595, 2130968596, 2130968597,
			2130968598, 2130968599, 2130968600, 2130968601, 2130968602, 2130968603, 2130968604, 2130968605, 2130968606,
			2130968609, 2130968611, 2130968612, 2130968613, 2130968614, 2130968623, 2130968644, 2130968658, 2130968659,
			2130968660, 2130968661, 2130968662, 2130968668, 2130968669, 2130968681, 2130968686, 2130968728, 2130968729,
			2130968730, 2130968731, 2130968732, 2130968733, 2130968734, 2130968735, 2130968736, 2130968739, 2130968757,
			2130968768, 2130968773, 2130968774, 2130968779, 2130968781, 2130968792, 2130968793, 2130968795, 2130968796,
			2130968798, 2130968857, 2130968872, 2130968961, 2130968962, 2130968963, 2130968964, 2130968967, 2130968968,
			2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130969002, 2130969003,
			2130969004, 2130969011, 2130969013, 2130969030, 2130969031, 2130969032, 2130969033, 2130969043, 2130969046,
			2130969048, 2130969049, 2130969087, 2130969088, 2130969115, 2130969156, 2130969157, 2130969158, 2130969159,
			2130969161, 2130969162, 2130969163, 2130969164, 2130969167, 2130969168, 2130969195, 2130969196, 2130969197,
			2130969198, 2130969207, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
			2130969217, 2130969218, 2130969219 };
	/**
	 * Single element; only index 0 exists.
	 */
	public static final int[] styleableDivider = { 2130968618 };
	/**
	 * Three elements. 16843173 at index 0 also heads styleableRipple, and 16843551 appears only
	 * here.
	 */
	public static final int[] styleableSwitch = { 16843173, 16843551, 2130968619 };
	/**
	 * Four elements; 16843015 is the only smaller value and comes first.
	 */
	public static final int[] styleableProgress = { 16843015, 2130968663, 2130968670, 2130968671 };
	/**
	 * Eight elements, every one from the larger range, in ascending order.
	 */
	public static final int[] styleableTextAppearance = { 2130968621, 2130968622, 2130968634, 2130968727, 2130968786,
			2130968844, 2130969086, 2130969174 };
	/**
	 * Six consecutive values, so element i equals 2130968833 + i; for example, index 5 gives
	 * 2130968833 + 5 = 2130968838.
	 */
	public static final int[] styleableStates = { 2130968833, 2130968834, 2130968835, 2130968836, 2130968837,
			2130968838 };
	/**
	 * Ten elements, five smaller values then five larger ones; 2130968840 at index 7 is also in
	 * styleableThemeAttrs and styleableFlag.
	 */
	public static final int[] styleableBorder = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968831,
			2130968839, 2130968840, 2130968841, 2130969203 };
	/**
	 * Three elements. styleableOrientation holds the first and third of them, so 16842961 is at
	 * index 2 here but at index 1 there.
	 */
	public static final int[] styleableGravity = { 16842755, 16842960, 16842961 };
	public static final int[] styleableOrientation = { 16842755, 16842961 };
	/**
	 * Twelve elements, all from the smaller range, in ascending order.
	 */
	public static final int[] styleableGradient = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172,
			16843265, 16843275, 16844048, 16844049, 16844050, 16844051 };
	/**
	 * Two elements; 16843173 at index 0 is also index 0 in styleableSwitch.
	 */
	public static final int[] styleableRipple = { 16843173, 16844052 };
	/**
	 * Nine elements. 16842927 at index 0 also opens styleableWindow, and 2130968778 is at index 11
	 * of styleableToolbar.
	 */
	public static final int[] styleablePadding = { 16842927, 16842948, 16843046, 16843047, 16843048, 2130968778,
			2130968780, 2130968985, 2130969073 };
	/**
	 * Four elements from the smaller range; its first value is the whole of styleableLayoutAttr.
	 */
	public static final int[] styleableCompoundButton = { 16842931, 16842996, 16842997, 16843137 };
	/**
	 * Two consecutive values, 16843436 and 16843437, so index 1 holds index 0 plus one.
	 */
	public static final int[] styleableFontFamily = { 16843436, 16843437 };
	/**
	 * Six elements from the smaller range; all but 16843232 also occur in styleableViewGroup.
	 */
	public static final int[] styleableFrame = { 16842766, 16842960, 16843156, 16843230, 16843231, 16843232 };
	/**
	 * Twenty-three elements, thirteen smaller then ten larger. It shares five values with
	 * styleableFrame at different indices; for example, 16843156 is index 4 here and index 2 in
	 * styleableFrame.
	 */
	public static final int[] styleableViewGroup = { 16842754, 16842766, 16842960, 16843014, 16843156, 16843230,
			16843231, 16843233, 16843234, 16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608,
			2130968620, 2130968744, 2130968867, 2130968868, 2130968994, 2130969072, 2130969199 };
	/**
	 * Nine elements; 16842926 at index 0 is index 1 in styleableColorAttrs.
	 */
	public static final int[] styleableRange = { 16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057,
			2130969024, 2130969101 };
	/**
	 * Three elements; 16843126 is index 0 here but index 1 in styleableIndicator.
	 */
	public static final int[] styleableSearch = { 16843126, 16843465, 2130968997 };
	/**
	 * Single element; the length is 1 and only index 0 is valid.
	 */
	public static final int[] styleableItem = { 2130969092 };
	/**
	 * Two elements, 2130968998 and 2130969001. The values 2130968999 and 2130969000 that lie
	 * between them are in styleableNavigation instead.
	 */
	public static final int[] styleableTag = { 2130968998, 2130969001 };
	/**
	 * Seventeen elements, four smaller then thirteen larger. 16842970 is index 0 here and index 1
	 * in styleableNavigation.
	 */
	public static final int[] styleableTransition = { 16842970, 16843039, 16843296, 16843364, 2130968715, 2130968740,
			2130968765, 2130968845, 2130968869, 2130968896, 2130969028, 2130969029, 2130969041, 2130969042, 2130969102,
			2130969107, 2130969208 };
	/**
	 * Five elements. Its last value, 2130969012, is index 22 in styleableToolbar and also appears
	 * in styleableWindow.
	 */
	public static final int[] styleableIndicator = { 16842930, 16843126, 16843131, 16843362, 2130969012 };
	/**
	 * Same six values in the same order as styleableSizeAttrs. Editing one table does not update
	 * the other, so a change meant for both has to be made in both.
	 */
	public static final int[] styleableCollection = { 16843036, 16843156, 16843157, 16843158, 16843532, 16843533 };
	/**
	 * Single element, equal to styleableMargins[1] and styleableVisibility[0].
	 */
	public static final int[] styleableSeekBar = { 16843161 };
	/**
	 * Fourteen elements, three smaller values first. 2130969175 to 2130969177 are consecutive and
	 * lie just below 2130969178 to 2130969180, the three values that end styleableIconSet.
	 */
	public static final int[] styleableSizeRange = { 16843044, 16843045, 16843074, 2130969076, 2130969089, 2130969111,
			2130969112, 2130969116, 2130969175, 2130969176, 2130969177, 2130969200, 2130969201, 2130969202 };
	/**
	 * Sixteen elements, twelve smaller then four larger; all four larger ones are also in
	 * styleableThemeAttrs.
	 */
	public static final int[] styleableFlag = { 16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105,
			16843106, 16843107, 16843108, 16843692, 16844165, 2130968832, 2130968840, 2130969145, 2130969171 };
	/**
	 * Thirty elements, second in length only to styleableColorAttrs. Indices 5 to 10 hold
	 * 2130968745 through 2130968750, the same six values found at indices 3 to 8 of
	 * styleableToolbar.
	 */
	public static final int[] styleableWindow = { 16842927, 16843072, 2130968664, 2130968723, 2130968724, 2130968745,
			2130968746, 2130968747, 2130968748, 2130968749, 2130968750, 2130968976, 2130968977, 2130968981, 2130968986,
			2130968989, 2130968990, 2130969012, 2130969103, 2130969104, 2130969105, 2130969183, 2130969185, 2130969186,
			2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192 };
	/**
	 * Five elements; 16842970 at index 1 is index 0 of styleableTransition.
	 */
	public static final int[] styleableNavigation = { 16842752, 16842970, 2130968999, 2130969000, 2130969173 };
	/**
	 * Three elements: one smaller value, then the consecutive values 2130968632 and 2130968633.
	 */
	public static final int[] styleableTriplet = { 16842964, 2130968632, 2130968633 };
	/**
	 * Three elements. 16842960 and 16842994 sit at indices 0 and 1 here, and each is also index 0
	 * of styleableMargins and styleableRecord respectively.
	 */
	public static final int[] styleableLayoutParams = { 16842960, 16842994, 16842995 };
}
