/*
 * Holds 346 public int constants, each set to zero, and a static initializer that hands the class
 * object and the number 27 to ClassRegistry.register. No field is written after initialization and
 * no instance can exist, so the class carries no mutable state. Its only run-time action is that
 * registry call, which depends on class initialization rather than on any use of the constants.
 * Since every constant has the same value, none of them can tell one case apart from another.
 */
package app.core;

/**
 * Final with a private constructor, so there are no subclasses and every member is reached through
 * the class name. If ClassRegistry.register throws, initialization fails with
 * ExceptionInInitializerError and the class is marked erroneous. Any later attempt to initialize
 * it in the same class loader then throws NoClassDefFoundError instead of retrying the
 * registration.
 */
public final class FlagsC {
	/**
	 * Like every field below, this is a constant variable. Changing the zero here has no effect on
	 * already compiled callers until they are rebuilt, so a build that recompiles only FlagsC
	 * leaves the old value in use elsewhere.
	 */
	public static final int placeholderInt001 =  0;
	/**
	 * Reading this or any other constant here never loads FlagsC or runs its static block, because
	 * the value is already inlined at the use site.
	 */
	public static final int placeholderInt002 =  0;
	/**
	 * Because this and placeholderInt001 both equal zero, a switch that uses both as case labels
	 * does not compile: the compiler sees the label 0 twice. The same holds for any pair of
	 * constants in this class.
	 */
	public static final int placeholderInt003 =  0;
	public static final int placeholderInt004 =  0;
	public static final int placeholderInt005 =  0;
	public static final int placeholderInt006 =  0;
	public static final int placeholderInt007 =  0;
	public static final int placeholderInt008 =  0;
	public static final int placeholderInt009 =  0;
	public static final int placeholderInt010 =  0;
	public static final int placeholderInt011 =  0;
	public static final int placeholderInt012 =  0;
	public static final int placeholderInt013 =  0;
	public static final int placeholderInt014 =  0;
	public static final int placeholderInt015 =  0;
	public static final int placeholderInt016 =  0;
	public static final int placeholderInt017 =  0;
	public static final int placeholderInt018 =  0;
	public static final int placeholderInt019 =  0;
	public static final int placeholderInt020 =  0;
	public static final int placeholderInt021 =  0;
	public static final int placeholderInt022 =  0;
	public static final int placeholderInt023 =  0;
	/**
	 * Reflective access such as FlagsC.class.getField("placeholderInt024").getInt(null) reads the
	 * field itself and returns 0. A name that does not match a declared field throws
	 * NoSuchFieldException instead.
	 */
	public static final int placeholderInt024 =  0;
	public static final int placeholderInt025 =  0;
	public static final int placeholderInt026 =  0;
	public static final int placeholderInt027 =  0;
	public static final int placeholderInt028 =  0;
	public static final int placeholderInt029 =  0;
	public static final int placeholderInt030 =  0;
	public static final int placeholderInt031 =  0;
	public static final int placeholderInt032 =  0;
	public static final int placeholderInt033 =  0;
	/**
	 * Boxing any of these, as in Integer a = placeholderInt034, gives the same cached Integer for
	 * every constant, because the language caches boxed values from -128 to 127. Even a reference
	 * comparison of boxed copies cannot tell them apart.
	 */
	public static final int placeholderInt034 =  0;
	public static final int placeholderInt035 =  0;
	public static final int placeholderInt036 =  0;
	public static final int placeholderInt037 =  0;
	public static final int placeholderInt038 =  0;
	public static final int placeholderInt039 =  0;
	public static final int placeholderInt040 =  0;
	public static final int placeholderInt041 =  0;
	public static final int placeholderInt042 =  0;
	public static final int placeholderInt043 =  0;
	public static final int placeholderInt044 =  0;
	public static final int placeholderInt045 =  0;
	public static final int placeholderInt046 =  0;
	public static final int placeholderInt047 =  0;
	public static final int placeholderInt048 =  0;
	public static final int placeholderInt049 =  0;
	public static final int placeholderInt050 =  0;
	public static final int placeholderInt051 =  0;
	public static final int placeholderInt052 =  0;
	public static final int placeholderInt053 =  0;
	public static final int placeholderInt054 =  0;
	public static final int placeholderInt055 =  0;
	public static final int placeholderInt056 =  0;
	public static final int placeholderInt057 =  0;
	public static final int placeholderInt058 =  0;
	public static final int placeholderInt059 =  0;
	public static final int placeholderInt060 =  0;
	public static final int placeholderInt061 =  0;
	public static final int placeholderInt062 =  0;
	public static final int placeholderInt063 =  0;
	public static final int placeholderInt064 =  0;
	public static final int placeholderInt065 =  0;
	public static final int placeholderInt066 =  0;
	public static final int placeholderInt067 =  0;
	public static final int placeholderInt068 =  0;
	public static final int placeholderInt069 =  0;
	public static final int placeholderInt070 =  0;
	public static final int placeholderInt071 =  0;
	public static final int placeholderInt072 =  0;
	public static final int placeholderInt073 =  0;
	/**
	 * Equality tests cannot separate these constants: placeholderInt074 == placeholderInt001 is
	 * true. Used as keys in a HashMap<Integer, ...>, two of them land on the single key 0, so the
	 * second put replaces the first.
	 */
	public static final int placeholderInt074 =  0;
	public static final int placeholderInt075 =  0;
	public static final int placeholderInt076 =  0;
	public static final int placeholderInt077 =  0;
	public static final int placeholderInt078 =  0;
	public static final int placeholderInt079 =  0;
	public static final int placeholderInt080 =  0;
	public static final int placeholderInt081 =  0;
	public static final int placeholderInt082 =  0;
	public static final int placeholderInt083 =  0;
	public static final int placeholderInt084 =  0;
	public static final int placeholderInt085 =  0;
	public static final int placeholderInt086 =  0;
	public static final int placeholderInt087 =  0;
	public static final int placeholderInt088 =  0;
	public static final int placeholderInt089 =  0;
	public static final int placeholderInt090 =  0;
	public static final int placeholderInt091 =  0;
	public static final int placeholderInt092 =  0;
	public static final int placeholderInt093 =  0;
	public static final int placeholderInt094 =  0;
	public static final int placeholderInt095 =  0;
	public static final int placeholderInt096 =  0;
	public static final int placeholderInt097 =  0;
	public static final int placeholderInt098 =  0;
	/**
	 * The fields are public, so any class on the classpath can compile against them. Removing one
	 * breaks compilation of code that names it. Code that is already compiled keeps running with
	 * its copied zero, because it never looks the field up.
	 */
	public static final int placeholderInt099 =  0;
	public static final int placeholderInt100 =  0;
	public static final int placeholderInt101 =  0;
	public static final int placeholderInt102 =  0;
	public static final int placeholderInt103 =  0;
	public static final int placeholderInt104 =  0;
	public static final int placeholderInt105 =  0;
	public static final int placeholderInt106 =  0;
	public static final int placeholderInt107 =  0;
	public static final int placeholderInt108 =  0;
	public static final int placeholderInt109 =  0;
	public static final int placeholderInt110 =  0;
	public static final int placeholderInt111 =  0;
	public static final int placeholderInt112 =  0;
	public static final int placeholderInt113 =  0;
	public static final int placeholderInt114 =  0;
	public static final int placeholderInt115 =  0;
	public static final int placeholderInt116 =  0;
	public static final int placeholderInt117 =  0;
	public static final int placeholderInt118 =  0;
	public static final int placeholderInt119 =  0;
	public static final int placeholderInt120 =  0;
	public static final int placeholderInt121 =  0;
	public static final int placeholderInt122 =  0;
	public static final int placeholderInt123 =  0;
	/**
	 * Arithmetic on these values stays at zero. A sum or bitwise OR of any number of them is 0, so
	 * combining them as flags sets no bit, and a test such as (x & placeholderInt124) != 0 is
	 * false for every x.
	 */
	public static final int placeholderInt124 =  0;
	public static final int placeholderInt125 =  0;
	public static final int placeholderInt126 =  0;
	public static final int placeholderInt127 =  0;
	public static final int placeholderInt128 =  0;
	public static final int placeholderInt129 =  0;
	public static final int placeholderInt130 =  0;
	public static final int placeholderInt131 =  0;
	public static final int placeholderInt132 =  0;
	public static final int placeholderInt133 =  0;
	public static final int placeholderInt134 =  0;
	public static final int placeholderInt135 =  0;
	public static final int placeholderInt136 =  0;
	public static final int placeholderInt137 =  0;
	public static final int placeholderInt138 =  0;
	public static final int placeholderInt139 =  0;
	public static final int placeholderInt140 =  0;
	public static final int placeholderInt141 =  0;
	public static final int placeholderInt142 =  0;
	public static final int placeholderInt143 =  0;
	public static final int placeholderInt144 =  0;
	public static final int placeholderInt145 =  0;
	public static final int placeholderInt146 =  0;
	public static final int placeholderInt147 =  0;
	public static final int placeholderInt148 =  0;
	public static final int placeholderInt149 =  0;
	public static final int placeholderInt150 =  0;
	public static final int placeholderInt151 =  0;
	public static final int placeholderInt152 =  0;
	public static final int placeholderInt153 =  0;
	public static final int placeholderInt154 =  0;
	public static final int placeholderInt155 =  0;
	public static final int placeholderInt156 =  0;
	public static final int placeholderInt157 =  0;
	public static final int placeholderInt158 =  0;
	public static final int placeholderInt159 =  0;
	public static final int placeholderInt160 =  0;
	public static final int placeholderInt161 =  0;
	public static final int placeholderInt162 =  0;
	public static final int placeholderInt163 =  0;
	public static final int placeholderInt164 =  0;
	public static final int placeholderInt165 =  0;
	public static final int placeholderInt166 =  0;
	public static final int placeholderInt167 =  0;
	public static final int placeholderInt168 =  0;
	public static final int placeholderInt169 =  0;
	public static final int placeholderInt170 =  0;
	public static final int placeholderInt171 =  0;
	public static final int placeholderInt172 =  0;
	public static final int placeholderInt173 =  0;
	/**
	 * Integer division or remainder by any of these constants throws ArithmeticException when it
	 * runs.
	 */
	public static final int placeholderInt174 =  0;
	public static final int placeholderInt175 =  0;
	public static final int placeholderInt176 =  0;
	public static final int placeholderInt177 =  0;
	public static final int placeholderInt178 =  0;
	public static final int placeholderInt179 =  0;
	public static final int placeholderInt180 =  0;
	public static final int placeholderInt181 =  0;
	public static final int placeholderInt182 =  0;
	public static final int placeholderInt183 =  0;
	public static final int placeholderInt184 =  0;
	public static final int placeholderInt185 =  0;
	public static final int placeholderInt186 =  0;
	public static final int placeholderInt187 =  0;
	public static final int placeholderInt188 =  0;
	public static final int placeholderInt189 =  0;
	public static final int placeholderInt190 =  0;
	public static final int placeholderInt191 =  0;
	public static final int placeholderInt192 =  0;
	public static final int placeholderInt193 =  0;
	public static final int placeholderInt194 =  0;
	public static final int placeholderInt195 =  0;
	public static final int placeholderInt196 =  0;
	public static final int placeholderInt197 =  0;
	public static final int placeholderInt198 =  0;
	public static final int placeholderInt199 =  0;
	public static final int placeholderInt200 =  0;
	public static final int placeholderInt201 =  0;
	public static final int placeholderInt202 =  0;
	public static final int placeholderInt203 =  0;
	public static final int placeholderInt204 =  0;
	public static final int placeholderInt205 =  0;
	public static final int placeholderInt206 =  0;
	public static final int placeholderInt207 =  0;
	public static final int placeholderInt208 =  0;
	public static final int placeholderInt209 =  0;
	public static final int placeholderInt210 =  0;
	public static final int placeholderInt211 =  0;
	public static final int placeholderInt212 =  0;
	public static final int placeholderInt213 =  0;
	public static final int placeholderInt214 =  0;
	public static final int placeholderInt215 =  0;
	public static final int placeholderInt216 =  0;
	public static final int placeholderInt217 =  0;
	public static final int placeholderInt218 =  0;
	public static final int placeholderInt219 =  0;
	public static final int placeholderInt220 =  0;
	public static final int placeholderInt221 =  0;
	public static final int placeholderInt222 =  0;
	public static final int placeholderInt223 =  0;
	/**
	 * Used as an array length, as in new int[placeholderInt224], any of these yields an empty
	 * array. Indexing that array at 0 throws ArrayIndexOutOfBoundsException.
	 */
	public static final int placeholderInt224 =  0;
	public static final int placeholderInt225 =  0;
	public static final int placeholderInt226 =  0;
	public static final int placeholderInt227 =  0;
	public static final int placeholderInt228 =  0;
	public static final int placeholderInt229 =  0;
	public static final int placeholderInt230 =  0;
	public static final int placeholderInt231 =  0;
	public static final int placeholderInt232 =  0;
	public static final int placeholderInt233 =  0;
	public static final int placeholderInt234 =  0;
	public static final int placeholderInt235 =  0;
	public static final int placeholderInt236 =  0;
	public static final int placeholderInt237 =  0;
	public static final int placeholderInt238 =  0;
	public static final int placeholderInt239 =  0;
	public static final int placeholderInt240 =  0;
	public static final int placeholderInt241 =  0;
	public static final int placeholderInt242 =  0;
	public static final int placeholderInt243 =  0;
	public static final int placeholderInt244 =  0;
	public static final int placeholderInt245 =  0;
	public static final int placeholderInt246 =  0;
	public static final int placeholderInt247 =  0;
	public static final int placeholderInt248 =  0;
	public static final int placeholderInt249 =  0;
	public static final int placeholderInt250 =  0;
	public static final int placeholderInt251 =  0;
	public static final int placeholderInt252 =  0;
	public static final int placeholderInt253 =  0;
	public static final int placeholderInt254 =  0;
	public static final int placeholderInt255 =  0;
	public static final int placeholderInt256 =  0;
	public static final int placeholderInt257 =  0;
	public static final int placeholderInt258 =  0;
	public static final int placeholderInt259 =  0;
	public static final int placeholderInt260 =  0;
	public static final int placeholderInt261 =  0;
	public static final int placeholderInt262 =  0;
	public static final int placeholderInt263 =  0;
	public static final int placeholderInt264 =  0;
	public static final int placeholderInt265 =  0;
	public static final int placeholderInt266 =  0;
	public static final int placeholderInt267 =  0;
	public static final int placeholderInt268 =  0;
	public static final int placeholderInt269 =  0;
	public static final int placeholderInt270 =  0;
	public static final int placeholderInt271 =  0;
	public static final int placeholderInt272 =  0;
	public static final int placeholderInt273 =  0;
	/**
	 * As a shift distance, each of these leaves a value unchanged: x << placeholderInt274 equals x
	 * for every int x.
	 */
	public static final int placeholderInt274 =  0;
	public static final int placeholderInt275 =  0;
	public static final int placeholderInt276 =  0;
	public static final int placeholderInt277 =  0;
	public static final int placeholderInt278 =  0;
	public static final int placeholderInt279 =  0;
	public static final int placeholderInt280 =  0;
	public static final int placeholderInt281 =  0;
	public static final int placeholderInt282 =  0;
	public static final int placeholderInt283 =  0;
	public static final int placeholderInt284 =  0;
	public static final int placeholderInt285 =  0;
	public static final int placeholderInt286 =  0;
	public static final int placeholderInt287 =  0;
	public static final int placeholderInt288 =  0;
	public static final int placeholderInt289 =  0;
	public static final int placeholderInt290 =  0;
	public static final int placeholderInt291 =  0;
	public static final int placeholderInt292 =  0;
	public static final int placeholderInt293 =  0;
	public static final int placeholderInt294 =  0;
	public static final int placeholderInt295 =  0;
	public static final int placeholderInt296 =  0;
	public static final int placeholderInt297 =  0;
	public static final int placeholderInt298 =  0;
	public static final int placeholderInt299 =  0;
	public static final int placeholderInt300 =  0;
	public static final int placeholderInt301 =  0;
	public static final int placeholderInt302 =  0;
	public static final int placeholderInt303 =  0;
	/**
	 * Being constant expressions, these can appear wherever the compiler demands one, such as
	 * annotation element values or case labels. An expression like placeholderInt304 + 1 is itself
	 * folded to the constant 1.
	 */
	public static final int placeholderInt304 =  0;
	public static final int placeholderInt305 =  0;
	public static final int placeholderInt306 =  0;
	public static final int placeholderInt307 =  0;
	public static final int placeholderInt308 =  0;
	public static final int placeholderInt309 =  0;
	public static final int placeholderInt310 =  0;
	public static final int placeholderInt311 =  0;
	public static final int placeholderInt312 =  0;
	public static final int placeholderInt313 =  0;
	public static final int placeholderInt314 =  0;
	public static final int placeholderInt315 =  0;
	public static final int placeholderInt316 =  0;
	public static final int placeholderInt317 =  0;
	public static final int placeholderInt318 =  0;
	public static final int placeholderInt319 =  0;
	public static final int placeholderInt320 =  0;
	public static final int placeholderInt321 =  0;
	public static final int placeholderInt322 =  0;
	public static final int placeholderInt323 =  0;
	public static final int placeholderInt324 =  0;
	public static final int placeholderInt325 =  0;
	public static final int placeholderInt326 =  0;
	public static final int placeholderInt327 =  0;
	public static final int placeholderInt328 =  0;
	public static final int placeholderInt329 =  0;
	public static final int placeholderInt330 =  0;
	public static final int placeholderInt331 =  0;
	public static final int placeholderInt332 =  0;
	public static final int placeholderInt333 =  0;
	public static final int placeholderInt334 =  0;
	public static final int placeholderInt335 =  0;
	public static final int placeholderInt336 =  0;
	public static final int placeholderInt337 =  0;
	public static final int placeholderInt338 =  0;
	public static final int placeholderInt339 =  0;
	public static final int placeholderInt340 =  0;
	public static final int placeholderInt341 =  0;
	public static final int placeholderInt342 =  0;
	public static final int placeholderInt343 =  0;
	public static final int placeholderInt344 =  0;
	public static final int placeholderInt345 =  0;
	/**
	 * Last of the 346 constants. The static initializer that follows reads none of them. Constant
	 * variables are set before any static initializer code runs, so moving the block above these
	 * declarations would not change what it sees.
	 */
	public static final int placeholderInt346 =  0;

	// Registers this class with the runtime when it is loaded.
	static {
		// This runs once per class loader, on the first initialization of FlagsC. Writing
		// FlagsC.class does not initialize the class, and neither does reading its constants. Only
		// something that forces initialization, such as Class.forName with initialize set to true
		// or reflective field access, reaches this line. Code that needs the registration to have
		// happened must force initialization first.
		ClassRegistry.register(FlagsC.class, 27);
	}

	/**
	 * Private and empty, and nothing in the class calls it, so code outside FlagsC cannot write
	 * new FlagsC(). Reflection with setAccessible could still invoke it, and
	 * Constructor.newInstance initializes the class first, which runs the registry call if it has
	 * not run yet.
	 */
	private FlagsC() {
	}
}
