/*
 * Holds 1012 int index constants and 101 int arrays as static data for other code to read, with no
 * logic beyond assigning them. Every index constant is a constant variable equal to 0. Callers
 * therefore get 0 copied in when they are compiled, and reading one never initializes this class.
 * The arrays are blank finals that the static block fills once, in source order, after calling
 * StaticInitializer.initialize. The first read of any array field starts that block. Each
 * non-empty array lists its values in ascending order, with values near 16.8 million placed before
 * values above 2.13 billion.
 */
package app.core;

// Attribute id sets and their index constants.
public final class Styleables
{
	/**
	 * Because this constructor is private, no instance can be created from outside, and the final
	 * class cannot be subclassed, so every member is reached statically as Styleables.NAME.
	 * Nothing in the class calls it. The only code that ever runs here is the static block, and it
	 * runs on class initialization, not on construction.
	 */
	private Styleables()
	{
	}

	/**
	 * Each ATTR_INDEX constant from here through ATTR_INDEX_1012 is a static final int set to the
	 * literal 0, which makes it a constant variable. Its value is inlined into callers at their
	 * compile time, so editing a value here reaches only code rebuilt against it. Touching one of
	 * these names never starts the static block. Used as an array position, 0 selects the first
	 * element, for example 2130968629 in ATTR_SET_001 or 2130969093 in ATTR_SET_012.
	 */
	public static final int ATTR_INDEX_0001 = 0;
	/**
	 * The number in the name does not match the stored value: ATTR_INDEX_0002 holds 0, not 1 or 2.
	 * Reading ATTR_SET_012 at ATTR_INDEX_0002 therefore returns element 0, 2130969093, the same
	 * result as ATTR_INDEX_0001 gives. Only the literal on the right side decides the position, so
	 * no position can be inferred from a name.
	 */
	public static final int ATTR_INDEX_0002 = 0;
	public static final int ATTR_INDEX_0003 = 0;
	public static final int ATTR_INDEX_0004 = 0;
	public static final int ATTR_INDEX_0005 = 0;
	public static final int ATTR_INDEX_0006 = 0;
	public static final int ATTR_INDEX_0007 = 0;
	public static final int ATTR_INDEX_0008 = 0;
	public static final int ATTR_INDEX_0009 = 0;
	public static final int ATTR_INDEX_0010 = 0;
	public static final int ATTR_INDEX_0011 = 0;
	public static final int ATTR_INDEX_0012 = 0;
	public static final int ATTR_INDEX_0013 = 0;
	public static final int ATTR_INDEX_0014 = 0;
	public static final int ATTR_INDEX_0015 = 0;
	public static final int ATTR_INDEX_0016 = 0;
	public static final int ATTR_INDEX_0017 = 0;
	public static final int ATTR_INDEX_0018 = 0;
	public static final int ATTR_INDEX_0019 = 0;
	public static final int ATTR_INDEX_0020 = 0;
	public static final int ATTR_INDEX_0021 = 0;
	public static final int ATTR_INDEX_0022 = 0;
	public static final int ATTR_INDEX_0023 = 0;
	public static final int ATTR_INDEX_0024 = 0;
	public static final int ATTR_INDEX_0025 = 0;
	public static final int ATTR_INDEX_0026 = 0;
	public static final int ATTR_INDEX_0027 = 0;
	public static final int ATTR_INDEX_0028 = 0;
	public static final int ATTR_INDEX_0029 = 0;
	public static final int ATTR_INDEX_0030 = 0;
	public static final int ATTR_INDEX_0031 = 0;
	public static final int ATTR_INDEX_0032 = 0;
	public static final int ATTR_INDEX_0033 = 0;
	public static final int ATTR_INDEX_0034 = 0;
	public static final int ATTR_INDEX_0035 = 0;
	public static final int ATTR_INDEX_0036 = 0;
	public static final int ATTR_INDEX_0037 = 0;
	public static final int ATTR_INDEX_0038 = 0;
	public static final int ATTR_INDEX_0039 = 0;
	public static final int ATTR_INDEX_0040 = 0;
	public static final int ATTR_INDEX_0041 = 0;
	public static final int ATTR_INDEX_0042 = 0;
	public static final int ATTR_INDEX_0043 = 0;
	public static final int ATTR_INDEX_0044 = 0;
	public static final int ATTR_INDEX_0045 = 0;
	public static final int ATTR_INDEX_0046 = 0;
	public static final int ATTR_INDEX_0047 = 0;
	public static final int ATTR_INDEX_0048 = 0;
	public static final int ATTR_INDEX_0049 = 0;
	public static final int ATTR_INDEX_0050 = 0;
	public static final int ATTR_INDEX_0051 = 0;
	public static final int ATTR_INDEX_0052 = 0;
	public static final int ATTR_INDEX_0053 = 0;
	public static final int ATTR_INDEX_0054 = 0;
	public static final int ATTR_INDEX_0055 = 0;
	public static final int ATTR_INDEX_0056 = 0;
	public static final int ATTR_INDEX_0057 = 0;
	public static final int ATTR_INDEX_0058 = 0;
	public static final int ATTR_INDEX_0059 = 0;
	public static final int ATTR_INDEX_0060 = 0;
	public static final int ATTR_INDEX_0061 = 0;
	public static final int ATTR_INDEX_0062 = 0;
	public static final int ATTR_INDEX_0063 = 0;
	public static final int ATTR_INDEX_0064 = 0;
	public static final int ATTR_INDEX_0065 = 0;
	public static final int ATTR_INDEX_0066 = 0;
	public static final int ATTR_INDEX_0067 = 0;
	public static final int ATTR_INDEX_0068 = 0;
	public static final int ATTR_INDEX_0069 = 0;
	public static final int ATTR_INDEX_0070 = 0;
	public static final int ATTR_INDEX_0071 = 0;
	public static final int ATTR_INDEX_0072 = 0;
	public static final int ATTR_INDEX_0073 = 0;
	public static final int ATTR_INDEX_0074 = 0;
	public static final int ATTR_INDEX_0075 = 0;
	public static final int ATTR_INDEX_0076 = 0;
	public static final int ATTR_INDEX_0077 = 0;
	public static final int ATTR_INDEX_0078 = 0;
	public static final int ATTR_INDEX_0079 = 0;
	public static final int ATTR_INDEX_0080 = 0;
	public static final int ATTR_INDEX_0081 = 0;
	public static final int ATTR_INDEX_0082 = 0;
	public static final int ATTR_INDEX_0083 = 0;
	public static final int ATTR_INDEX_0084 = 0;
	public static final int ATTR_INDEX_0085 = 0;
	public static final int ATTR_INDEX_0086 = 0;
	public static final int ATTR_INDEX_0087 = 0;
	public static final int ATTR_INDEX_0088 = 0;
	public static final int ATTR_INDEX_0089 = 0;
	public static final int ATTR_INDEX_0090 = 0;
	public static final int ATTR_INDEX_0091 = 0;
	public static final int ATTR_INDEX_0092 = 0;
	public static final int ATTR_INDEX_0093 = 0;
	public static final int ATTR_INDEX_0094 = 0;
	public static final int ATTR_INDEX_0095 = 0;
	public static final int ATTR_INDEX_0096 = 0;
	public static final int ATTR_INDEX_0097 = 0;
	public static final int ATTR_INDEX_0098 = 0;
	public static final int ATTR_INDEX_0099 = 0;
	public static final int ATTR_INDEX_0100 = 0;
	public static final int ATTR_INDEX_0101 = 0;
	public static final int ATTR_INDEX_0102 = 0;
	public static final int ATTR_INDEX_0103 = 0;
	public static final int ATTR_INDEX_0104 = 0;
	public static final int ATTR_INDEX_0105 = 0;
	public static final int ATTR_INDEX_0106 = 0;
	public static final int ATTR_INDEX_0107 = 0;
	public static final int ATTR_INDEX_0108 = 0;
	public static final int ATTR_INDEX_0109 = 0;
	public static final int ATTR_INDEX_0110 = 0;
	public static final int ATTR_INDEX_0111 = 0;
	public static final int ATTR_INDEX_0112 = 0;
	public static final int ATTR_INDEX_0113 = 0;
	public static final int ATTR_INDEX_0114 = 0;
	public static final int ATTR_INDEX_0115 = 0;
	public static final int ATTR_INDEX_0116 = 0;
	public static final int ATTR_INDEX_0117 = 0;
	public static final int ATTR_INDEX_0118 = 0;
	public static final int ATTR_INDEX_0119 = 0;
	public static final int ATTR_INDEX_0120 = 0;
	public static final int ATTR_INDEX_0121 = 0;
	public static final int ATTR_INDEX_0122 = 0;
	public static final int ATTR_INDEX_0123 = 0;
	public static final int ATTR_INDEX_0124 = 0;
	public static final int ATTR_INDEX_0125 = 0;
	public static final int ATTR_INDEX_0126 = 0;
	public static final int ATTR_INDEX_0127 = 0;
	public static final int ATTR_INDEX_0128 = 0;
	public static final int ATTR_INDEX_0129 = 0;
	public static final int ATTR_INDEX_0130 = 0;
	public static final int ATTR_INDEX_0131 = 0;
	public static final int ATTR_INDEX_0132 = 0;
	public static final int ATTR_INDEX_0133 = 0;
	public static final int ATTR_INDEX_0134 = 0;
	public static final int ATTR_INDEX_0135 = 0;
	public static final int ATTR_INDEX_0136 = 0;
	public static final int ATTR_INDEX_0137 = 0;
	public static final int ATTR_INDEX_0138 = 0;
	public static final int ATTR_INDEX_0139 = 0;
	public static final int ATTR_INDEX_0140 = 0;
	public static final int ATTR_INDEX_0141 = 0;
	public static final int ATTR_INDEX_0142 = 0;
	public static final int ATTR_INDEX_0143 = 0;
	public static final int ATTR_INDEX_0144 = 0;
	public static final int ATTR_INDEX_0145 = 0;
	public static final int ATTR_INDEX_0146 = 0;
	public static final int ATTR_INDEX_0147 = 0;
	public static final int ATTR_INDEX_0148 = 0;
	public static final int ATTR_INDEX_0149 = 0;
	public static final int ATTR_INDEX_0150 = 0;
	public static final int ATTR_INDEX_0151 = 0;
	public static final int ATTR_INDEX_0152 = 0;
	public static final int ATTR_INDEX_0153 = 0;
	public static final int ATTR_INDEX_0154 = 0;
	public static final int ATTR_INDEX_0155 = 0;
	public static final int ATTR_INDEX_0156 = 0;
	public static final int ATTR_INDEX_0157 = 0;
	public static final int ATTR_INDEX_0158 = 0;
	public static final int ATTR_INDEX_0159 = 0;
	public static final int ATTR_INDEX_0160 = 0;
	public static final int ATTR_INDEX_0161 = 0;
	public static final int ATTR_INDEX_0162 = 0;
	public static final int ATTR_INDEX_0163 = 0;
	public static final int ATTR_INDEX_0164 = 0;
	public static final int ATTR_INDEX_0165 = 0;
	public static final int ATTR_INDEX_0166 = 0;
	public static final int ATTR_INDEX_0167 = 0;
	public static final int ATTR_INDEX_0168 = 0;
	public static final int ATTR_INDEX_0169 = 0;
	public static final int ATTR_INDEX_0170 = 0;
	public static final int ATTR_INDEX_0171 = 0;
	public static final int ATTR_INDEX_0172 = 0;
	public static final int ATTR_INDEX_0173 = 0;
	public static final int ATTR_INDEX_0174 = 0;
	public static final int ATTR_INDEX_0175 = 0;
	public static final int ATTR_INDEX_0176 = 0;
	public static final int ATTR_INDEX_0177 = 0;
	public static final int ATTR_INDEX_0178 = 0;
	public static final int ATTR_INDEX_0179 = 0;
	public static final int ATTR_INDEX_0180 = 0;
	public static final int ATTR_INDEX_0181 = 0;
	public static final int ATTR_INDEX_0182 = 0;
	public static final int ATTR_INDEX_0183 = 0;
	public static final int ATTR_INDEX_0184 = 0;
	public static final int ATTR_INDEX_0185 = 0;
	public static final int ATTR_INDEX_0186 = 0;
	public static final int ATTR_INDEX_0187 = 0;
	public static final int ATTR_INDEX_0188 = 0;
	public static final int ATTR_INDEX_0189 = 0;
	public static final int ATTR_INDEX_0190 = 0;
	public static final int ATTR_INDEX_0191 = 0;
	public static final int ATTR_INDEX_0192 = 0;
	public static final int ATTR_INDEX_0193 = 0;
	public static final int ATTR_INDEX_0194 = 0;
	public static final int ATTR_INDEX_0195 = 0;
	public static final int ATTR_INDEX_0196 = 0;
	public static final int ATTR_INDEX_0197 = 0;
	public static final int ATTR_INDEX_0198 = 0;
	public static final int ATTR_INDEX_0199 = 0;
	public static final int ATTR_INDEX_0200 = 0;
	public static final int ATTR_INDEX_0201 = 0;
	public static final int ATTR_INDEX_0202 = 0;
	public static final int ATTR_INDEX_0203 = 0;
	public static final int ATTR_INDEX_0204 = 0;
	public static final int ATTR_INDEX_0205 = 0;
	public static final int ATTR_INDEX_0206 = 0;
	public static final int ATTR_INDEX_0207 = 0;
	public static final int ATTR_INDEX_0208 = 0;
	public static final int ATTR_INDEX_0209 = 0;
	public static final int ATTR_INDEX_0210 = 0;
	public static final int ATTR_INDEX_0211 = 0;
	public static final int ATTR_INDEX_0212 = 0;
	public static final int ATTR_INDEX_0213 = 0;
	public static final int ATTR_INDEX_0214 = 0;
	public static final int ATTR_INDEX_0215 = 0;
	public static final int ATTR_INDEX_0216 = 0;
	public static final int ATTR_INDEX_0217 = 0;
	public static final int ATTR_INDEX_0218 = 0;
	public static final int ATTR_INDEX_0219 = 0;
	public static final int ATTR_INDEX_0220 = 0;
	public static final int ATTR_INDEX_0221 = 0;
	public static final int ATTR_INDEX_0222 = 0;
	public static final int ATTR_INDEX_0223 = 0;
	public static final int ATTR_INDEX_0224 = 0;
	public static final int ATTR_INDEX_0225 = 0;
	public static final int ATTR_INDEX_0226 = 0;
	public static final int ATTR_INDEX_0227 = 0;
	public static final int ATTR_INDEX_0228 = 0;
	public static final int ATTR_INDEX_0229 = 0;
	public static final int ATTR_INDEX_0230 = 0;
	public static final int ATTR_INDEX_0231 = 0;
	public static final int ATTR_INDEX_0232 = 0;
	public static final int ATTR_INDEX_0233 = 0;
	public static final int ATTR_INDEX_0234 = 0;
	public static final int ATTR_INDEX_0235 = 0;
	public static final int ATTR_INDEX_0236 = 0;
	public static final int ATTR_INDEX_0237 = 0;
	public static final int ATTR_INDEX_0238 = 0;
	public static final int ATTR_INDEX_0239 = 0;
	public static final int ATTR_INDEX_0240 = 0;
	public static final int ATTR_INDEX_0241 = 0;
	public static final int ATTR_INDEX_0242 = 0;
	public static final int ATTR_INDEX_0243 = 0;
	public static final int ATTR_INDEX_0244 = 0;
	public static final int ATTR_INDEX_0245 = 0;
	public static final int ATTR_INDEX_0246 = 0;
	public static final int ATTR_INDEX_0247 = 0;
	public static final int ATTR_INDEX_0248 = 0;
	public static final int ATTR_INDEX_0249 = 0;
	public static final int ATTR_INDEX_0250 = 0;
	public static final int ATTR_INDEX_0251 = 0;
	public static final int ATTR_INDEX_0252 = 0;
	public static final int ATTR_INDEX_0253 = 0;
	public static final int ATTR_INDEX_0254 = 0;
	public static final int ATTR_INDEX_0255 = 0;
	public static final int ATTR_INDEX_0256 = 0;
	public static final int ATTR_INDEX_0257 = 0;
	public static final int ATTR_INDEX_0258 = 0;
	public static final int ATTR_INDEX_0259 = 0;
	public static final int ATTR_INDEX_0260 = 0;
	public static final int ATTR_INDEX_0261 = 0;
	public static final int ATTR_INDEX_0262 = 0;
	public static final int ATTR_INDEX_0263 = 0;
	public static final int ATTR_INDEX_0264 = 0;
	public static final int ATTR_INDEX_0265 = 0;
	public static final int ATTR_INDEX_0266 = 0;
	public static final int ATTR_INDEX_0267 = 0;
	public static final int ATTR_INDEX_0268 = 0;
	public static final int ATTR_INDEX_0269 = 0;
	public static final int ATTR_INDEX_0270 = 0;
	public static final int ATTR_INDEX_0271 = 0;
	public static final int ATTR_INDEX_0272 = 0;
	public static final int ATTR_INDEX_0273 = 0;
	public static final int ATTR_INDEX_0274 = 0;
	public static final int ATTR_INDEX_0275 = 0;
	public static final int ATTR_INDEX_0276 = 0;
	public static final int ATTR_INDEX_0277 = 0;
	public static final int ATTR_INDEX_0278 = 0;
	public static final int ATTR_INDEX_0279 = 0;
	public static final int ATTR_INDEX_0280 = 0;
	public static final int ATTR_INDEX_0281 = 0;
	public static final int ATTR_INDEX_0282 = 0;
	public static final int ATTR_INDEX_0283 = 0;
	public static final int ATTR_INDEX_0284 = 0;
	public static final int ATTR_INDEX_0285 = 0;
	public static final int ATTR_INDEX_0286 = 0;
	public static final int ATTR_INDEX_0287 = 0;
	public static final int ATTR_INDEX_0288 = 0;
	public static final int ATTR_INDEX_0289 = 0;
	public static final int ATTR_INDEX_0290 = 0;
	public static final int ATTR_INDEX_0291 = 0;
	public static final int ATTR_INDEX_0292 = 0;
	public static final int ATTR_INDEX_0293 = 0;
	public static final int ATTR_INDEX_0294 = 0;
	public static final int ATTR_INDEX_0295 = 0;
	public static final int ATTR_INDEX_0296 = 0;
	public static final int ATTR_INDEX_0297 = 0;
	public static final int ATTR_INDEX_0298 = 0;
	public static final int ATTR_INDEX_0299 = 0;
	public static final int ATTR_INDEX_0300 = 0;
	public static final int ATTR_INDEX_0301 = 0;
	public static final int ATTR_INDEX_0302 = 0;
	public static final int ATTR_INDEX_0303 = 0;
	public static final int ATTR_INDEX_0304 = 0;
	public static final int ATTR_INDEX_0305 = 0;
	public static final int ATTR_INDEX_0306 = 0;
	public static final int ATTR_INDEX_0307 = 0;
	public static final int ATTR_INDEX_0308 = 0;
	public static final int ATTR_INDEX_0309 = 0;
	public static final int ATTR_INDEX_0310 = 0;
	public static final int ATTR_INDEX_0311 = 0;
	public static final int ATTR_INDEX_0312 = 0;
	public static final int ATTR_INDEX_0313 = 0;
	public static final int ATTR_INDEX_0314 = 0;
	public static final int ATTR_INDEX_0315 = 0;
	public static final int ATTR_INDEX_0316 = 0;
	public static final int ATTR_INDEX_0317 = 0;
	public static final int ATTR_INDEX_0318 = 0;
	public static final int ATTR_INDEX_0319 = 0;
	public static final int ATTR_INDEX_0320 = 0;
	public static final int ATTR_INDEX_0321 = 0;
	public static final int ATTR_INDEX_0322 = 0;
	public static final int ATTR_INDEX_0323 = 0;
	public static final int ATTR_INDEX_0324 = 0;
	public static final int ATTR_INDEX_0325 = 0;
	public static final int ATTR_INDEX_0326 = 0;
	public static final int ATTR_INDEX_0327 = 0;
	public static final int ATTR_INDEX_0328 = 0;
	public static final int ATTR_INDEX_0329 = 0;
	public static final int ATTR_INDEX_0330 = 0;
	public static final int ATTR_INDEX_0331 = 0;
	public static final int ATTR_INDEX_0332 = 0;
	public static final int ATTR_INDEX_0333 = 0;
	public static final int ATTR_INDEX_0334 = 0;
	public static final int ATTR_INDEX_0335 = 0;
	public static final int ATTR_INDEX_0336 = 0;
	public static final int ATTR_INDEX_0337 = 0;
	public static final int ATTR_INDEX_0338 = 0;
	public static final int ATTR_INDEX_0339 = 0;
	public static final int ATTR_INDEX_0340 = 0;
	public static final int ATTR_INDEX_0341 = 0;
	public static final int ATTR_INDEX_0342 = 0;
	public static final int ATTR_INDEX_0343 = 0;
	public static final int ATTR_INDEX_0344 = 0;
	public static final int ATTR_INDEX_0345 = 0;
	public static final int ATTR_INDEX_0346 = 0;
	public static final int ATTR_INDEX_0347 = 0;
	public static final int ATTR_INDEX_0348 = 0;
	public static final int ATTR_INDEX_0349 = 0;
	public static final int ATTR_INDEX_0350 = 0;
	public static final int ATTR_INDEX_0351 = 0;
	public static final int ATTR_INDEX_0352 = 0;
	public static final int ATTR_INDEX_0353 = 0;
	public static final int ATTR_INDEX_0354 = 0;
	public static final int ATTR_INDEX_0355 = 0;
	public static final int ATTR_INDEX_0356 = 0;
	public static final int ATTR_INDEX_0357 = 0;
	public static final int ATTR_INDEX_0358 = 0;
	public static final int ATTR_INDEX_0359 = 0;
	public static final int ATTR_INDEX_0360 = 0;
	public static final int ATTR_INDEX_0361 = 0;
	public static final int ATTR_INDEX_0362 = 0;
	public static final int ATTR_INDEX_0363 = 0;
	public static final int ATTR_INDEX_0364 = 0;
	public static final int ATTR_INDEX_0365 = 0;
	public static final int ATTR_INDEX_0366 = 0;
	public static final int ATTR_INDEX_0367 = 0;
	public static final int ATTR_INDEX_0368 = 0;
	public static final int ATTR_INDEX_0369 = 0;
	public static final int ATTR_INDEX_0370 = 0;
	public static final int ATTR_INDEX_0371 = 0;
	public static final int ATTR_INDEX_0372 = 0;
	public static final int ATTR_INDEX_0373 = 0;
	public static final int ATTR_INDEX_0374 = 0;
	public static final int ATTR_INDEX_0375 = 0;
	public static final int ATTR_INDEX_0376 = 0;
	public static final int ATTR_INDEX_0377 = 0;
	public static final int ATTR_INDEX_0378 = 0;
	public static final int ATTR_INDEX_0379 = 0;
	public static final int ATTR_INDEX_0380 = 0;
	public static final int ATTR_INDEX_0381 = 0;
	public static final int ATTR_INDEX_0382 = 0;
	public static final int ATTR_INDEX_0383 = 0;
	public static final int ATTR_INDEX_0384 = 0;
	public static final int ATTR_INDEX_0385 = 0;
	public static final int ATTR_INDEX_0386 = 0;
	public static final int ATTR_INDEX_0387 = 0;
	public static final int ATTR_INDEX_0388 = 0;
	public static final int ATTR_INDEX_0389 = 0;
	public static final int ATTR_INDEX_0390 = 0;
	public static final int ATTR_INDEX_0391 = 0;
	public static final int ATTR_INDEX_0392 = 0;
	public static final int ATTR_INDEX_0393 = 0;
	public static final int ATTR_INDEX_0394 = 0;
	public static final int ATTR_INDEX_0395 = 0;
	public static final int ATTR_INDEX_0396 = 0;
	public static final int ATTR_INDEX_0397 = 0;
	public static final int ATTR_INDEX_0398 = 0;
	public static final int ATTR_INDEX_0399 = 0;
	public static final int ATTR_INDEX_0400 = 0;
	public static final int ATTR_INDEX_0401 = 0;
	public static final int ATTR_INDEX_0402 = 0;
	public static final int ATTR_INDEX_0403 = 0;
	public static final int ATTR_INDEX_0404 = 0;
	public static final int ATTR_INDEX_0405 = 0;
	public static final int ATTR_INDEX_0406 = 0;
	public static final int ATTR_INDEX_0407 = 0;
	public static final int ATTR_INDEX_0408 = 0;
	public static final int ATTR_INDEX_0409 = 0;
	public static final int ATTR_INDEX_0410 = 0;
	public static final int ATTR_INDEX_0411 = 0;
	public static final int ATTR_INDEX_0412 = 0;
	public static final int ATTR_INDEX_0413 = 0;
	public static final int ATTR_INDEX_0414 = 0;
	public static final int ATTR_INDEX_0415 = 0;
	public static final int ATTR_INDEX_0416 = 0;
	public static final int ATTR_INDEX_0417 = 0;
	public static final int ATTR_INDEX_0418 = 0;
	public static final int ATTR_INDEX_0419 = 0;
	public static final int ATTR_INDEX_0420 = 0;
	public static final int ATTR_INDEX_0421 = 0;
	public static final int ATTR_INDEX_0422 = 0;
	public static final int ATTR_INDEX_0423 = 0;
	public static final int ATTR_INDEX_0424 = 0;
	public static final int ATTR_INDEX_0425 = 0;
	public static final int ATTR_INDEX_0426 = 0;
	public static final int ATTR_INDEX_0427 = 0;
	public static final int ATTR_INDEX_0428 = 0;
	public static final int ATTR_INDEX_0429 = 0;
	public static final int ATTR_INDEX_0430 = 0;
	public static final int ATTR_INDEX_0431 = 0;
	public static final int ATTR_INDEX_0432 = 0;
	public static final int ATTR_INDEX_0433 = 0;
	public static final int ATTR_INDEX_0434 = 0;
	public static final int ATTR_INDEX_0435 = 0;
	public static final int ATTR_INDEX_0436 = 0;
	public static final int ATTR_INDEX_0437 = 0;
	public static final int ATTR_INDEX_0438 = 0;
	public static final int ATTR_INDEX_0439 = 0;
	public static final int ATTR_INDEX_0440 = 0;
	public static final int ATTR_INDEX_0441 = 0;
	public static final int ATTR_INDEX_0442 = 0;
	public static final int ATTR_INDEX_0443 = 0;
	public static final int ATTR_INDEX_0444 = 0;
	public static final int ATTR_INDEX_0445 = 0;
	public static final int ATTR_INDEX_0446 = 0;
	public static final int ATTR_INDEX_0447 = 0;
	public static final int ATTR_INDEX_0448 = 0;
	public static final int ATTR_INDEX_0449 = 0;
	public static final int ATTR_INDEX_0450 = 0;
	public static final int ATTR_INDEX_0451 = 0;
	public static final int ATTR_INDEX_0452 = 0;
	public static final int ATTR_INDEX_0453 = 0;
	public static final int ATTR_INDEX_0454 = 0;
	public static final int ATTR_INDEX_0455 = 0;
	public static final int ATTR_INDEX_0456 = 0;
	public static final int ATTR_INDEX_0457 = 0;
	public static final int ATTR_INDEX_0458 = 0;
	public static final int ATTR_INDEX_0459 = 0;
	public static final int ATTR_INDEX_0460 = 0;
	public static final int ATTR_INDEX_0461 = 0;
	public static final int ATTR_INDEX_0462 = 0;
	public static final int ATTR_INDEX_0463 = 0;
	public static final int ATTR_INDEX_0464 = 0;
	public static final int ATTR_INDEX_0465 = 0;
	public static final int ATTR_INDEX_0466 = 0;
	public static final int ATTR_INDEX_0467 = 0;
	public static final int ATTR_INDEX_0468 = 0;
	public static final int ATTR_INDEX_0469 = 0;
	public static final int ATTR_INDEX_0470 = 0;
	public static final int ATTR_INDEX_0471 = 0;
	public static final int ATTR_INDEX_0472 = 0;
	public static final int ATTR_INDEX_0473 = 0;
	public static final int ATTR_INDEX_0474 = 0;
	public static final int ATTR_INDEX_0475 = 0;
	public static final int ATTR_INDEX_0476 = 0;
	public static final int ATTR_INDEX_0477 = 0;
	public static final int ATTR_INDEX_0478 = 0;
	public static final int ATTR_INDEX_0479 = 0;
	public static final int ATTR_INDEX_0480 = 0;
	public static final int ATTR_INDEX_0481 = 0;
	public static final int ATTR_INDEX_0482 = 0;
	public static final int ATTR_INDEX_0483 = 0;
	public static final int ATTR_INDEX_0484 = 0;
	public static final int ATTR_INDEX_0485 = 0;
	public static final int ATTR_INDEX_0486 = 0;
	public static final int ATTR_INDEX_0487 = 0;
	public static final int ATTR_INDEX_0488 = 0;
	public static final int ATTR_INDEX_0489 = 0;
	/**
	 * All these constants share the value 0, so a switch can use at most one of them as a case
	 * label. Java rejects two case labels with equal constant values, and a switch naming
	 * ATTR_INDEX_0490 and ATTR_INDEX_0491 as separate cases would not compile.
	 */
	public static final int ATTR_INDEX_0490 = 0;
	public static final int ATTR_INDEX_0491 = 0;
	public static final int ATTR_INDEX_0492 = 0;
	public static final int ATTR_INDEX_0493 = 0;
	public static final int ATTR_INDEX_0494 = 0;
	public static final int ATTR_INDEX_0495 = 0;
	public static final int ATTR_INDEX_0496 = 0;
	public static final int ATTR_INDEX_0497 = 0;
	public static final int ATTR_INDEX_0498 = 0;
	public static final int ATTR_INDEX_0499 = 0;
	public static final int ATTR_INDEX_0500 = 0;
	public static final int ATTR_INDEX_0501 = 0;
	public static final int ATTR_INDEX_0502 = 0;
	public static final int ATTR_INDEX_0503 = 0;
	public static final int ATTR_INDEX_0504 = 0;
	public static final int ATTR_INDEX_0505 = 0;
	public static final int ATTR_INDEX_0506 = 0;
	public static final int ATTR_INDEX_0507 = 0;
	public static final int ATTR_INDEX_0508 = 0;
	public static final int ATTR_INDEX_0509 = 0;
	public static final int ATTR_INDEX_0510 = 0;
	public static final int ATTR_INDEX_0511 = 0;
	public static final int ATTR_INDEX_0512 = 0;
	public static final int ATTR_INDEX_0513 = 0;
	public static final int ATTR_INDEX_0514 = 0;
	public static final int ATTR_INDEX_0515 = 0;
	public static final int ATTR_INDEX_0516 = 0;
	public static final int ATTR_INDEX_0517 = 0;
	public static final int ATTR_INDEX_0518 = 0;
	public static final int ATTR_INDEX_0519 = 0;
	public static final int ATTR_INDEX_0520 = 0;
	public static final int ATTR_INDEX_0521 = 0;
	public static final int ATTR_INDEX_0522 = 0;
	public static final int ATTR_INDEX_0523 = 0;
	public static final int ATTR_INDEX_0524 = 0;
	public static final int ATTR_INDEX_0525 = 0;
	public static final int ATTR_INDEX_0526 = 0;
	public static final int ATTR_INDEX_0527 = 0;
	public static final int ATTR_INDEX_0528 = 0;
	public static final int ATTR_INDEX_0529 = 0;
	public static final int ATTR_INDEX_0530 = 0;
	public static final int ATTR_INDEX_0531 = 0;
	public static final int ATTR_INDEX_0532 = 0;
	public static final int ATTR_INDEX_0533 = 0;
	public static final int ATTR_INDEX_0534 = 0;
	public static final int ATTR_INDEX_0535 = 0;
	public static final int ATTR_INDEX_0536 = 0;
	public static final int ATTR_INDEX_0537 = 0;
	public static final int ATTR_INDEX_0538 = 0;
	public static final int ATTR_INDEX_0539 = 0;
	public static final int ATTR_INDEX_0540 = 0;
	public static final int ATTR_INDEX_0541 = 0;
	public static final int ATTR_INDEX_0542 = 0;
	public static final int ATTR_INDEX_0543 = 0;
	public static final int ATTR_INDEX_0544 = 0;
	public static final int ATTR_INDEX_0545 = 0;
	public static final int ATTR_INDEX_0546 = 0;
	public static final int ATTR_INDEX_0547 = 0;
	public static final int ATTR_INDEX_0548 = 0;
	public static final int ATTR_INDEX_0549 = 0;
	public static final int ATTR_INDEX_0550 = 0;
	public static final int ATTR_INDEX_0551 = 0;
	public static final int ATTR_INDEX_0552 = 0;
	public static final int ATTR_INDEX_0553 = 0;
	public static final int ATTR_INDEX_0554 = 0;
	public static final int ATTR_INDEX_0555 = 0;
	public static final int ATTR_INDEX_0556 = 0;
	public static final int ATTR_INDEX_0557 = 0;
	public static final int ATTR_INDEX_0558 = 0;
	public static final int ATTR_INDEX_0559 = 0;
	public static final int ATTR_INDEX_0560 = 0;
	public static final int ATTR_INDEX_0561 = 0;
	public static final int ATTR_INDEX_0562 = 0;
	public static final int ATTR_INDEX_0563 = 0;
	public static final int ATTR_INDEX_0564 = 0;
	public static final int ATTR_INDEX_0565 = 0;
	public static final int ATTR_INDEX_0566 = 0;
	public static final int ATTR_INDEX_0567 = 0;
	public static final int ATTR_INDEX_0568 = 0;
	public static final int ATTR_INDEX_0569 = 0;
	public static final int ATTR_INDEX_0570 = 0;
	public static final int ATTR_INDEX_0571 = 0;
	public static final int ATTR_INDEX_0572 = 0;
	public static final int ATTR_INDEX_0573 = 0;
	public static final int ATTR_INDEX_0574 = 0;
	public static final int ATTR_INDEX_0575 = 0;
	public static final int ATTR_INDEX_0576 = 0;
	public static final int ATTR_INDEX_0577 = 0;
	public static final int ATTR_INDEX_0578 = 0;
	public static final int ATTR_INDEX_0579 = 0;
	public static final int ATTR_INDEX_0580 = 0;
	public static final int ATTR_INDEX_0581 = 0;
	public static final int ATTR_INDEX_0582 = 0;
	public static final int ATTR_INDEX_0583 = 0;
	public static final int ATTR_INDEX_0584 = 0;
	public static final int ATTR_INDEX_0585 = 0;
	public static final int ATTR_INDEX_0586 = 0;
	public static final int ATTR_INDEX_0587 = 0;
	public static final int ATTR_INDEX_0588 = 0;
	public static final int ATTR_INDEX_0589 = 0;
	public static final int ATTR_INDEX_0590 = 0;
	public static final int ATTR_INDEX_0591 = 0;
	public static final int ATTR_INDEX_0592 = 0;
	public static final int ATTR_INDEX_0593 = 0;
	public static final int ATTR_INDEX_0594 = 0;
	public static final int ATTR_INDEX_0595 = 0;
	public static final int ATTR_INDEX_0596 = 0;
	public static final int ATTR_INDEX_0597 = 0;
	public static final int ATTR_INDEX_0598 = 0;
	public static final int ATTR_INDEX_0599 = 0;
	public static final int ATTR_INDEX_0600 = 0;
	public static final int ATTR_INDEX_0601 = 0;
	public static final int ATTR_INDEX_0602 = 0;
	public static final int ATTR_INDEX_0603 = 0;
	public static final int ATTR_INDEX_0604 = 0;
	public static final int ATTR_INDEX_0605 = 0;
	public static final int ATTR_INDEX_0606 = 0;
	public static final int ATTR_INDEX_0607 = 0;
	public static final int ATTR_INDEX_0608 = 0;
	public static final int ATTR_INDEX_0609 = 0;
	public static final int ATTR_INDEX_0610 = 0;
	public static final int ATTR_INDEX_0611 = 0;
	public static final int ATTR_INDEX_0612 = 0;
	public static final int ATTR_INDEX_0613 = 0;
	public static final int ATTR_INDEX_0614 = 0;
	public static final int ATTR_INDEX_0615 = 0;
	public static final int ATTR_INDEX_0616 = 0;
	public static final int ATTR_INDEX_0617 = 0;
	public static final int ATTR_INDEX_0618 = 0;
	public static final int ATTR_INDEX_0619 = 0;
	public static final int ATTR_INDEX_0620 = 0;
	public static final int ATTR_INDEX_0621 = 0;
	public static final int ATTR_INDEX_0622 = 0;
	public static final int ATTR_INDEX_0623 = 0;
	public static final int ATTR_INDEX_0624 = 0;
	public static final int ATTR_INDEX_0625 = 0;
	public static final int ATTR_INDEX_0626 = 0;
	public static final int ATTR_INDEX_0627 = 0;
	public static final int ATTR_INDEX_0628 = 0;
	public static final int ATTR_INDEX_0629 = 0;
	public static final int ATTR_INDEX_0630 = 0;
	public static final int ATTR_INDEX_0631 = 0;
	public static final int ATTR_INDEX_0632 = 0;
	public static final int ATTR_INDEX_0633 = 0;
	public static final int ATTR_INDEX_0634 = 0;
	public static final int ATTR_INDEX_0635 = 0;
	public static final int ATTR_INDEX_0636 = 0;
	public static final int ATTR_INDEX_0637 = 0;
	public static final int ATTR_INDEX_0638 = 0;
	public static final int ATTR_INDEX_0639 = 0;
	public static final int ATTR_INDEX_0640 = 0;
	public static final int ATTR_INDEX_0641 = 0;
	public static final int ATTR_INDEX_0642 = 0;
	public static final int ATTR_INDEX_0643 = 0;
	public static final int ATTR_INDEX_0644 = 0;
	public static final int ATTR_INDEX_0645 = 0;
	public static final int ATTR_INDEX_0646 = 0;
	public static final int ATTR_INDEX_0647 = 0;
	public static final int ATTR_INDEX_0648 = 0;
	public static final int ATTR_INDEX_0649 = 0;
	public static final int ATTR_INDEX_0650 = 0;
	public static final int ATTR_INDEX_0651 = 0;
	public static final int ATTR_INDEX_0652 = 0;
	public static final int ATTR_INDEX_0653 = 0;
	public static final int ATTR_INDEX_0654 = 0;
	public static final int ATTR_INDEX_0655 = 0;
	public static final int ATTR_INDEX_0656 = 0;
	public static final int ATTR_INDEX_0657 = 0;
	public static final int ATTR_INDEX_0658 = 0;
	public static final int ATTR_INDEX_0659 = 0;
	public static final int ATTR_INDEX_0660 = 0;
	public static final int ATTR_INDEX_0661 = 0;
	public static final int ATTR_INDEX_0662 = 0;
	public static final int ATTR_INDEX_0663 = 0;
	public static final int ATTR_INDEX_0664 = 0;
	public static final int ATTR_INDEX_0665 = 0;
	public static final int ATTR_INDEX_0666 = 0;
	public static final int ATTR_INDEX_0667 = 0;
	public static final int ATTR_INDEX_0668 = 0;
	public static final int ATTR_INDEX_0669 = 0;
	public static final int ATTR_INDEX_0670 = 0;
	public static final int ATTR_INDEX_0671 = 0;
	public static final int ATTR_INDEX_0672 = 0;
	public static final int ATTR_INDEX_0673 = 0;
	public static final int ATTR_INDEX_0674 = 0;
	public static final int ATTR_INDEX_0675 = 0;
	public static final int ATTR_INDEX_0676 = 0;
	public static final int ATTR_INDEX_0677 = 0;
	public static final int ATTR_INDEX_0678 = 0;
	public static final int ATTR_INDEX_0679 = 0;
	public static final int ATTR_INDEX_0680 = 0;
	public static final int ATTR_INDEX_0681 = 0;
	public static final int ATTR_INDEX_0682 = 0;
	public static final int ATTR_INDEX_0683 = 0;
	public static final int ATTR_INDEX_0684 = 0;
	public static final int ATTR_INDEX_0685 = 0;
	public static final int ATTR_INDEX_0686 = 0;
	public static final int ATTR_INDEX_0687 = 0;
	public static final int ATTR_INDEX_0688 = 0;
	public static final int ATTR_INDEX_0689 = 0;
	public static final int ATTR_INDEX_0690 = 0;
	public static final int ATTR_INDEX_0691 = 0;
	public static final int ATTR_INDEX_0692 = 0;
	public static final int ATTR_INDEX_0693 = 0;
	public static final int ATTR_INDEX_0694 = 0;
	public static final int ATTR_INDEX_0695 = 0;
	public static final int ATTR_INDEX_0696 = 0;
	public static final int ATTR_INDEX_0697 = 0;
	public static final int ATTR_INDEX_0698 = 0;
	public static final int ATTR_INDEX_0699 = 0;
	public static final int ATTR_INDEX_0700 = 0;
	public static final int ATTR_INDEX_0701 = 0;
	public static final int ATTR_INDEX_0702 = 0;
	public static final int ATTR_INDEX_0703 = 0;
	public static final int ATTR_INDEX_0704 = 0;
	public static final int ATTR_INDEX_0705 = 0;
	public static final int ATTR_INDEX_0706 = 0;
	public static final int ATTR_INDEX_0707 = 0;
	public static final int ATTR_INDEX_0708 = 0;
	public static final int ATTR_INDEX_0709 = 0;
	public static final int ATTR_INDEX_0710 = 0;
	public static final int ATTR_INDEX_0711 = 0;
	public static final int ATTR_INDEX_0712 = 0;
	public static final int ATTR_INDEX_0713 = 0;
	public static final int ATTR_INDEX_0714 = 0;
	public static final int ATTR_INDEX_0715 = 0;
	public static final int ATTR_INDEX_0716 = 0;
	public static final int ATTR_INDEX_0717 = 0;
	public static final int ATTR_INDEX_0718 = 0;
	public static final int ATTR_INDEX_0719 = 0;
	public static final int ATTR_INDEX_0720 = 0;
	public static final int ATTR_INDEX_0721 = 0;
	public static final int ATTR_INDEX_0722 = 0;
	public static final int ATTR_INDEX_0723 = 0;
	public static final int ATTR_INDEX_0724 = 0;
	public static final int ATTR_INDEX_0725 = 0;
	public static final int ATTR_INDEX_0726 = 0;
	public static final int ATTR_INDEX_0727 = 0;
	public static final int ATTR_INDEX_0728 = 0;
	public static final int ATTR_INDEX_0729 = 0;
	public static final int ATTR_INDEX_0730 = 0;
	public static final int ATTR_INDEX_0731 = 0;
	public static final int ATTR_INDEX_0732 = 0;
	public static final int ATTR_INDEX_0733 = 0;
	public static final int ATTR_INDEX_0734 = 0;
	public static final int ATTR_INDEX_0735 = 0;
	public static final int ATTR_INDEX_0736 = 0;
	public static final int ATTR_INDEX_0737 = 0;
	public static final int ATTR_INDEX_0738 = 0;
	public static final int ATTR_INDEX_0739 = 0;
	public static final int ATTR_INDEX_0740 = 0;
	public static final int ATTR_INDEX_0741 = 0;
	public static final int ATTR_INDEX_0742 = 0;
	public static final int ATTR_INDEX_0743 = 0;
	public static final int ATTR_INDEX_0744 = 0;
	public static final int ATTR_INDEX_0745 = 0;
	public static final int ATTR_INDEX_0746 = 0;
	public static final int ATTR_INDEX_0747 = 0;
	public static final int ATTR_INDEX_0748 = 0;
	public static final int ATTR_INDEX_0749 = 0;
	public static final int ATTR_INDEX_0750 = 0;
	public static final int ATTR_INDEX_0751 = 0;
	public static final int ATTR_INDEX_0752 = 0;
	public static final int ATTR_INDEX_0753 = 0;
	public static final int ATTR_INDEX_0754 = 0;
	public static final int ATTR_INDEX_0755 = 0;
	public static final int ATTR_INDEX_0756 = 0;
	public static final int ATTR_INDEX_0757 = 0;
	public static final int ATTR_INDEX_0758 = 0;
	public static final int ATTR_INDEX_0759 = 0;
	public static final int ATTR_INDEX_0760 = 0;
	public static final int ATTR_INDEX_0761 = 0;
	public static final int ATTR_INDEX_0762 = 0;
	public static final int ATTR_INDEX_0763 = 0;
	public static final int ATTR_INDEX_0764 = 0;
	public static final int ATTR_INDEX_0765 = 0;
	public static final int ATTR_INDEX_0766 = 0;
	public static final int ATTR_INDEX_0767 = 0;
	public static final int ATTR_INDEX_0768 = 0;
	public static final int ATTR_INDEX_0769 = 0;
	public static final int ATTR_INDEX_0770 = 0;
	public static final int ATTR_INDEX_0771 = 0;
	public static final int ATTR_INDEX_0772 = 0;
	public static final int ATTR_INDEX_0773 = 0;
	public static final int ATTR_INDEX_0774 = 0;
	public static final int ATTR_INDEX_0775 = 0;
	public static final int ATTR_INDEX_0776 = 0;
	public static final int ATTR_INDEX_0777 = 0;
	public static final int ATTR_INDEX_0778 = 0;
	public static final int ATTR_INDEX_0779 = 0;
	public static final int ATTR_INDEX_0780 = 0;
	public static final int ATTR_INDEX_0781 = 0;
	public static final int ATTR_INDEX_0782 = 0;
	public static final int ATTR_INDEX_0783 = 0;
	public static final int ATTR_INDEX_0784 = 0;
	public static final int ATTR_INDEX_0785 = 0;
	public static final int ATTR_INDEX_0786 = 0;
	public static final int ATTR_INDEX_0787 = 0;
	public static final int ATTR_INDEX_0788 = 0;
	public static final int ATTR_INDEX_0789 = 0;
	public static final int ATTR_INDEX_0790 = 0;
	public static final int ATTR_INDEX_0791 = 0;
	public static final int ATTR_INDEX_0792 = 0;
	public static final int ATTR_INDEX_0793 = 0;
	public static final int ATTR_INDEX_0794 = 0;
	public static final int ATTR_INDEX_0795 = 0;
	public static final int ATTR_INDEX_0796 = 0;
	public static final int ATTR_INDEX_0797 = 0;
	public static final int ATTR_INDEX_0798 = 0;
	public static final int ATTR_INDEX_0799 = 0;
	public static final int ATTR_INDEX_0800 = 0;
	public static final int ATTR_INDEX_0801 = 0;
	public static final int ATTR_INDEX_0802 = 0;
	public static final int ATTR_INDEX_0803 = 0;
	public static final int ATTR_INDEX_0804 = 0;
	public static final int ATTR_INDEX_0805 = 0;
	public static final int ATTR_INDEX_0806 = 0;
	public static final int ATTR_INDEX_0807 = 0;
	public static final int ATTR_INDEX_0808 = 0;
	public static final int ATTR_INDEX_0809 = 0;
	public static final int ATTR_INDEX_0810 = 0;
	public static final int ATTR_INDEX_0811 = 0;
	public static final int ATTR_INDEX_0812 = 0;
	public static final int ATTR_INDEX_0813 = 0;
	public static final int ATTR_INDEX_0814 = 0;
	public static final int ATTR_INDEX_0815 = 0;
	public static final int ATTR_INDEX_0816 = 0;
	public static final int ATTR_INDEX_0817 = 0;
	public static final int ATTR_INDEX_0818 = 0;
	public static final int ATTR_INDEX_0819 = 0;
	public static final int ATTR_INDEX_0820 = 0;
	public static final int ATTR_INDEX_0821 = 0;
	public static final int ATTR_INDEX_0822 = 0;
	public static final int ATTR_INDEX_0823 = 0;
	public static final int ATTR_INDEX_0824 = 0;
	public static final int ATTR_INDEX_0825 = 0;
	public static final int ATTR_INDEX_0826 = 0;
	public static final int ATTR_INDEX_0827 = 0;
	public static final int ATTR_INDEX_0828 = 0;
	public static final int ATTR_INDEX_0829 = 0;
	public static final int ATTR_INDEX_0830 = 0;
	public static final int ATTR_INDEX_0831 = 0;
	public static final int ATTR_INDEX_0832 = 0;
	public static final int ATTR_INDEX_0833 = 0;
	public static final int ATTR_INDEX_0834 = 0;
	public static final int ATTR_INDEX_0835 = 0;
	public static final int ATTR_INDEX_0836 = 0;
	public static final int ATTR_INDEX_0837 = 0;
	public static final int ATTR_INDEX_0838 = 0;
	public static final int ATTR_INDEX_0839 = 0;
	public static final int ATTR_INDEX_0840 = 0;
	public static final int ATTR_INDEX_0841 = 0;
	public static final int ATTR_INDEX_0842 = 0;
	public static final int ATTR_INDEX_0843 = 0;
	public static final int ATTR_INDEX_0844 = 0;
	public static final int ATTR_INDEX_0845 = 0;
	public static final int ATTR_INDEX_0846 = 0;
	public static final int ATTR_INDEX_0847 = 0;
	public static final int ATTR_INDEX_0848 = 0;
	public static final int ATTR_INDEX_0849 = 0;
	public static final int ATTR_INDEX_0850 = 0;
	public static final int ATTR_INDEX_0851 = 0;
	public static final int ATTR_INDEX_0852 = 0;
	public static final int ATTR_INDEX_0853 = 0;
	public static final int ATTR_INDEX_0854 = 0;
	public static final int ATTR_INDEX_0855 = 0;
	public static final int ATTR_INDEX_0856 = 0;
	public static final int ATTR_INDEX_0857 = 0;
	public static final int ATTR_INDEX_0858 = 0;
	public static final int ATTR_INDEX_0859 = 0;
	public static final int ATTR_INDEX_0860 = 0;
	public static final int ATTR_INDEX_0861 = 0;
	public static final int ATTR_INDEX_0862 = 0;
	public static final int ATTR_INDEX_0863 = 0;
	public static final int ATTR_INDEX_0864 = 0;
	public static final int ATTR_INDEX_0865 = 0;
	public static final int ATTR_INDEX_0866 = 0;
	public static final int ATTR_INDEX_0867 = 0;
	public static final int ATTR_INDEX_0868 = 0;
	public static final int ATTR_INDEX_0869 = 0;
	public static final int ATTR_INDEX_0870 = 0;
	public static final int ATTR_INDEX_0871 = 0;
	public static final int ATTR_INDEX_0872 = 0;
	public static final int ATTR_INDEX_0873 = 0;
	public static final int ATTR_INDEX_0874 = 0;
	public static final int ATTR_INDEX_0875 = 0;
	public static final int ATTR_INDEX_0876 = 0;
	public static final int ATTR_INDEX_0877 = 0;
	public static final int ATTR_INDEX_0878 = 0;
	public static final int ATTR_INDEX_0879 = 0;
	public static final int ATTR_INDEX_0880 = 0;
	public static final int ATTR_INDEX_0881 = 0;
	public static final int ATTR_INDEX_0882 = 0;
	public static final int ATTR_INDEX_0883 = 0;
	public static final int ATTR_INDEX_0884 = 0;
	public static final int ATTR_INDEX_0885 = 0;
	public static final int ATTR_INDEX_0886 = 0;
	public static final int ATTR_INDEX_0887 = 0;
	public static final int ATTR_INDEX_0888 = 0;
	public static final int ATTR_INDEX_0889 = 0;
	public static final int ATTR_INDEX_0890 = 0;
	public static final int ATTR_INDEX_0891 = 0;
	public static final int ATTR_INDEX_0892 = 0;
	public static final int ATTR_INDEX_0893 = 0;
	public static final int ATTR_INDEX_0894 = 0;
	public static final int ATTR_INDEX_0895 = 0;
	public static final int ATTR_INDEX_0896 = 0;
	public static final int ATTR_INDEX_0897 = 0;
	public static final int ATTR_INDEX_0898 = 0;
	public static final int ATTR_INDEX_0899 = 0;
	public static final int ATTR_INDEX_0900 = 0;
	public static final int ATTR_INDEX_0901 = 0;
	public static final int ATTR_INDEX_0902 = 0;
	public static final int ATTR_INDEX_0903 = 0;
	public static final int ATTR_INDEX_0904 = 0;
	public static final int ATTR_INDEX_0905 = 0;
	public static final int ATTR_INDEX_0906 = 0;
	public static final int ATTR_INDEX_0907 = 0;
	public static final int ATTR_INDEX_0908 = 0;
	public static final int ATTR_INDEX_0909 = 0;
	public static final int ATTR_INDEX_0910 = 0;
	public static final int ATTR_INDEX_0911 = 0;
	public static final int ATTR_INDEX_0912 = 0;
	public static final int ATTR_INDEX_0913 = 0;
	public static final int ATTR_INDEX_0914 = 0;
	public static final int ATTR_INDEX_0915 = 0;
	public static final int ATTR_INDEX_0916 = 0;
	public static final int ATTR_INDEX_0917 = 0;
	public static final int ATTR_INDEX_0918 = 0;
	public static final int ATTR_INDEX_0919 = 0;
	public static final int ATTR_INDEX_0920 = 0;
	public static final int ATTR_INDEX_0921 = 0;
	public static final int ATTR_INDEX_0922 = 0;
	public static final int ATTR_INDEX_0923 = 0;
	public static final int ATTR_INDEX_0924 = 0;
	public static final int ATTR_INDEX_0925 = 0;
	public static final int ATTR_INDEX_0926 = 0;
	public static final int ATTR_INDEX_0927 = 0;
	public static final int ATTR_INDEX_0928 = 0;
	public static final int ATTR_INDEX_0929 = 0;
	public static final int ATTR_INDEX_0930 = 0;
	public static final int ATTR_INDEX_0931 = 0;
	public static final int ATTR_INDEX_0932 = 0;
	public static final int ATTR_INDEX_0933 = 0;
	public static final int ATTR_INDEX_0934 = 0;
	public static final int ATTR_INDEX_0935 = 0;
	public static final int ATTR_INDEX_0936 = 0;
	public static final int ATTR_INDEX_0937 = 0;
	public static final int ATTR_INDEX_0938 = 0;
	public static final int ATTR_INDEX_0939 = 0;
	public static final int ATTR_INDEX_0940 = 0;
	public static final int ATTR_INDEX_0941 = 0;
	public static final int ATTR_INDEX_0942 = 0;
	public static final int ATTR_INDEX_0943 = 0;
	public static final int ATTR_INDEX_0944 = 0;
	public static final int ATTR_INDEX_0945 = 0;
	public static final int ATTR_INDEX_0946 = 0;
	public static final int ATTR_INDEX_0947 = 0;
	public static final int ATTR_INDEX_0948 = 0;
	public static final int ATTR_INDEX_0949 = 0;
	public static final int ATTR_INDEX_0950 = 0;
	public static final int ATTR_INDEX_0951 = 0;
	public static final int ATTR_INDEX_0952 = 0;
	public static final int ATTR_INDEX_0953 = 0;
	public static final int ATTR_INDEX_0954 = 0;
	public static final int ATTR_INDEX_0955 = 0;
	public static final int ATTR_INDEX_0956 = 0;
	public static final int ATTR_INDEX_0957 = 0;
	public static final int ATTR_INDEX_0958 = 0;
	public static final int ATTR_INDEX_0959 = 0;
	public static final int ATTR_INDEX_0960 = 0;
	public static final int ATTR_INDEX_0961 = 0;
	public static final int ATTR_INDEX_0962 = 0;
	public static final int ATTR_INDEX_0963 = 0;
	public static final int ATTR_INDEX_0964 = 0;
	public static final int ATTR_INDEX_0965 = 0;
	public static final int ATTR_INDEX_0966 = 0;
	public static final int ATTR_INDEX_0967 = 0;
	public static final int ATTR_INDEX_0968 = 0;
	public static final int ATTR_INDEX_0969 = 0;
	public static final int ATTR_INDEX_0970 = 0;
	public static final int ATTR_INDEX_0971 = 0;
	public static final int ATTR_INDEX_0972 = 0;
	public static final int ATTR_INDEX_0973 = 0;
	public static final int ATTR_INDEX_0974 = 0;
	public static final int ATTR_INDEX_0975 = 0;
	public static final int ATTR_INDEX_0976 = 0;
	public static final int ATTR_INDEX_0977 = 0;
	public static final int ATTR_INDEX_0978 = 0;
	public static final int ATTR_INDEX_0979 = 0;
	public static final int ATTR_INDEX_0980 = 0;
	public static final int ATTR_INDEX_0981 = 0;
	public static final int ATTR_INDEX_0982 = 0;
	public static final int ATTR_INDEX_0983 = 0;
	public static final int ATTR_INDEX_0984 = 0;
	public static final int ATTR_INDEX_0985 = 0;
	public static final int ATTR_INDEX_0986 = 0;
	public static final int ATTR_INDEX_0987 = 0;
	public static final int ATTR_INDEX_0988 = 0;
	public static final int ATTR_INDEX_0989 = 0;
	public static final int ATTR_INDEX_0990 = 0;
	public static final int ATTR_INDEX_0991 = 0;
	public static final int ATTR_INDEX_0992 = 0;
	public static final int ATTR_INDEX_0993 = 0;
	public static final int ATTR_INDEX_0994 = 0;
	public static final int ATTR_INDEX_0995 = 0;
	public static final int ATTR_INDEX_0996 = 0;
	public static final int ATTR_INDEX_0997 = 0;
	public static final int ATTR_INDEX_0998 = 0;
	public static final int ATTR_INDEX_0999 = 0;
	public static final int ATTR_INDEX_1000 = 0;
	public static final int ATTR_INDEX_1001 = 0;
	public static final int ATTR_INDEX_1002 = 0;
	public static final int ATTR_INDEX_1003 = 0;
	public static final int ATTR_INDEX_1004 = 0;
	public static final int ATTR_INDEX_1005 = 0;
	public static final int ATTR_INDEX_1006 = 0;
	public static final int ATTR_INDEX_1007 = 0;
	public static final int ATTR_INDEX_1008 = 0;
	public static final int ATTR_INDEX_1009 = 0;
	public static final int ATTR_INDEX_1010 = 0;
	public static final int ATTR_INDEX_1011 = 0;
	/**
	 * ATTR_INDEX_1012 closes the run of 1012 index constants. No code here ties any of them to a
	 * particular ATTR_SET array, so pairing a constant with an array is up to the reading code.
	 * Against a one-element array such as ATTR_SET_002, index 0 is the only position that does not
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public static final int ATTR_INDEX_1012 = 0;

	/**
	 * Each ATTR_SET field is declared without an initializer, so Java requires the static block to
	 * assign it exactly once, and dropping or doubling one of the assignments below is a compile
	 * error. Until its own assignment runs, a field reads as null. Code executed earlier in the
	 * same initialization, including the StaticInitializer.initialize call, would see that null.
	 */
	public static final int[] ATTR_SET_001;
	public static final int[] ATTR_SET_002;
	public static final int[] ATTR_SET_003;
	public static final int[] ATTR_SET_004;
	public static final int[] ATTR_SET_005;
	public static final int[] ATTR_SET_006;
	public static final int[] ATTR_SET_007;
	public static final int[] ATTR_SET_008;
	public static final int[] ATTR_SET_009;
	public static final int[] ATTR_SET_010;
	public static final int[] ATTR_SET_011;
	public static final int[] ATTR_SET_012;
	public static final int[] ATTR_SET_013;
	public static final int[] ATTR_SET_014;
	public static final int[] ATTR_SET_015;
	public static final int[] ATTR_SET_016;
	public static final int[] ATTR_SET_017;
	public static final int[] ATTR_SET_018;
	public static final int[] ATTR_SET_019;
	public static final int[] ATTR_SET_020;
	public static final int[] ATTR_SET_021;
	public static final int[] ATTR_SET_022;
	public static final int[] ATTR_SET_023;
	public static final int[] ATTR_SET_024;
	public static final int[] ATTR_SET_025;
	public static final int[] ATTR_SET_026;
	public static final int[] ATTR_SET_027;
	public static final int[] ATTR_SET_028;
	public static final int[] ATTR_SET_029;
	public static final int[] ATTR_SET_030;
	public static final int[] ATTR_SET_031;
	public static final int[] ATTR_SET_032;
	public static final int[] ATTR_SET_033;
	public static final int[] ATTR_SET_034;
	public static final int[] ATTR_SET_035;
	public static final int[] ATTR_SET_036;
	public static final int[] ATTR_SET_037;
	public static final int[] ATTR_SET_038;
	public static final int[] ATTR_SET_039;
	public static final int[] ATTR_SET_040;
	public static final int[] ATTR_SET_041;
	public static final int[] ATTR_SET_042;
	public static final int[] ATTR_SET_043;
	public static final int[] ATTR_SET_044;
	public static final int[] ATTR_SET_045;
	public static final int[] ATTR_SET_046;
	public static final int[] ATTR_SET_047;
	public static final int[] ATTR_SET_048;
	public static final int[] ATTR_SET_049;
	public static final int[] ATTR_SET_050;
	/**
	 * The fields ATTR_SET_001 to ATTR_SET_101 are numbered with no gaps, and their declaration
	 * order matches the order of assignment in the static block. Keeping both lists in step makes
	 * a missing or duplicated assignment easy to spot by eye, even though Java would accept the
	 * assignments in any order.
	 */
	public static final int[] ATTR_SET_051;
	public static final int[] ATTR_SET_052;
	public static final int[] ATTR_SET_053;
	public static final int[] ATTR_SET_054;
	public static final int[] ATTR_SET_055;
	public static final int[] ATTR_SET_056;
	public static final int[] ATTR_SET_057;
	public static final int[] ATTR_SET_058;
	public static final int[] ATTR_SET_059;
	public static final int[] ATTR_SET_060;
	public static final int[] ATTR_SET_061;
	public static final int[] ATTR_SET_062;
	public static final int[] ATTR_SET_063;
	public static final int[] ATTR_SET_064;
	public static final int[] ATTR_SET_065;
	public static final int[] ATTR_SET_066;
	public static final int[] ATTR_SET_067;
	public static final int[] ATTR_SET_068;
	public static final int[] ATTR_SET_069;
	public static final int[] ATTR_SET_070;
	public static final int[] ATTR_SET_071;
	public static final int[] ATTR_SET_072;
	public static final int[] ATTR_SET_073;
	public static final int[] ATTR_SET_074;
	public static final int[] ATTR_SET_075;
	public static final int[] ATTR_SET_076;
	public static final int[] ATTR_SET_077;
	public static final int[] ATTR_SET_078;
	public static final int[] ATTR_SET_079;
	public static final int[] ATTR_SET_080;
	public static final int[] ATTR_SET_081;
	public static final int[] ATTR_SET_082;
	public static final int[] ATTR_SET_083;
	public static final int[] ATTR_SET_084;
	public static final int[] ATTR_SET_085;
	public static final int[] ATTR_SET_086;
	public static final int[] ATTR_SET_087;
	public static final int[] ATTR_SET_088;
	public static final int[] ATTR_SET_089;
	public static final int[] ATTR_SET_090;
	public static final int[] ATTR_SET_091;
	public static final int[] ATTR_SET_092;
	public static final int[] ATTR_SET_093;
	public static final int[] ATTR_SET_094;
	public static final int[] ATTR_SET_095;
	public static final int[] ATTR_SET_096;
	public static final int[] ATTR_SET_097;
	public static final int[] ATTR_SET_098;
	public static final int[] ATTR_SET_099;
	public static final int[] ATTR_SET_100;
	/**
	 * ATTR_SET_101 is the last of 101 array fields. The final modifier fixes which array object
	 * each field refers to but not its contents. A caller that writes into an element therefore
	 * changes what every other reader of that field sees for the rest of the run.
	 */
	public static final int[] ATTR_SET_101;

	/**
	 * This block runs once per class loader, when the class is first initialized, for example on
	 * the first read of any ATTR_SET field. Reading only ATTR_INDEX constants does not start it.
	 * If the StaticInitializer.initialize call or any later statement throws, initialization fails
	 * with ExceptionInInitializerError. After that, later uses of the class get
	 * NoClassDefFoundError rather than partly filled arrays.
	 */
	static
	{
		// Class-level initialization hook, run before the arrays are assigned.
		StaticInitializer.initialize(Styleables.class, 3);
		// ATTR_SET_001 holds 29 values, all above 2.13 billion, from 2130968629 to 2130969193.
		// Five of them also occur in ATTR_SET_005, and ten also occur in ATTR_SET_098: 2130968745
		// through 2130968750, 2130968976, 2130969012, 2130969103 and 2130969183. Each new int[] is
		// its own object, so editing a value here leaves those arrays unchanged. Every literal in
		// this block is below Integer.MAX_VALUE, 2147483647, so none needs a long suffix.
		ATTR_SET_001 = new int[]{2130968629, 2130968630, 2130968631, 2130968745, 2130968746, 2130968747, 2130968748,
				2130968749, 2130968750, 2130968764, 2130968777, 2130968778, 2130968799, 2130968847, 2130968852,
				2130968857, 2130968858, 2130968860, 2130968874, 2130968886, 2130968976, 2130968991, 2130969012,
				2130969026, 2130969027, 2130969103, 2130969106, 2130969183, 2130969193};
		// ATTR_SET_002 has one element, 16842931, which is also the first element of ATTR_SET_037
		// and of ATTR_SET_054. With length 1, position 0 is the only valid position, and a read at
		// position 1 throws ArrayIndexOutOfBoundsException.
		ATTR_SET_002 = new int[]{16842931};
		// The single value 16843071 also appears inside ATTR_SET_025 at position 0, ATTR_SET_033
		// at position 3 and ATTR_SET_035 at position 11. The same value can therefore be found at
		// three different positions depending on which array is read.
		ATTR_SET_003 = new int[]{16843071};
		// ATTR_SET_004 is an empty array, not null, so its length is 0 and a loop over it runs
		// zero times. A read at any position throws ArrayIndexOutOfBoundsException, including
		// position 0, the value every ATTR_INDEX constant holds. Code that tests only for null
		// would treat this array as present.
		ATTR_SET_004 = new int[0];
		// Of these six values, the first two and the last three, 2130968629, 2130968630,
		// 2130968847, 2130969106 and 2130969193, also occur in ATTR_SET_001. The value 2130968722
		// at position 2 occurs in no other array of this class.
		ATTR_SET_005 = new int[]{2130968629, 2130968630, 2130968722, 2130968847, 2130969106, 2130969193};
		ATTR_SET_006 = new int[]{2130968809, 2130968875};
		// These eight values are one near 16.8 million, 16842994, followed by seven above 2.13
		// billion. The same 16842994 also begins ATTR_SET_070, ATTR_SET_071 and ATTR_SET_081, and
		// it appears in ATTR_SET_069, ATTR_SET_093 and ATTR_SET_101 as well.
		ATTR_SET_007 = new int[]{16842994, 2130968665, 2130968666, 2130968965, 2130968966, 2130968988, 2130969077, 2130969078};
		// ATTR_SET_008 and ATTR_SET_088 are built from the same six literals in the same order.
		// Each new int[] still creates a separate array, so ATTR_SET_008 == ATTR_SET_088 is false
		// while java.util.Arrays.equals on them is true. An edit to one literal list has to be
		// copied to the other to keep them equal.
		ATTR_SET_008 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		// The value 16843161 here is also the first value of ATTR_SET_010 and the only value of
		// ATTR_SET_089. The other value, 16842960, recurs in ATTR_SET_035, ATTR_SET_048,
		// ATTR_SET_062, ATTR_SET_063 and ATTR_SET_101.
		ATTR_SET_009 = new int[]{16842960, 16843161};
		ATTR_SET_010 = new int[]{16843161, 16843849, 16843850, 16843851};
		// This array has three values near 16.8 million followed by three above 2.13 billion. The
		// value 2130968799 at position 3 also appears in ATTR_SET_001, ATTR_SET_022, ATTR_SET_042,
		// ATTR_SET_066 and ATTR_SET_086. The first value, 16842964, also opens ATTR_SET_066 and
		// ATTR_SET_100.
		ATTR_SET_011 = new int[]{16842964, 16843919, 16844096, 2130968799, 2130968810, 2130968958};
		// These are four consecutive values, 2130969093 to 2130969096, so element i equals
		// 2130969093 + i for i from 0 to 3. Inserting a value at the front would shift 2130969093
		// to position 1 and change what every fixed position returns.
		ATTR_SET_012 = new int[]{2130969093, 2130969094, 2130969095, 2130969096};
		ATTR_SET_013 = new int[]{2130968956, 2130968957};
		ATTR_SET_014 = new int[]{16843033, 2130969090, 2130969181, 2130969182};
		ATTR_SET_015 = new int[]{16843074, 2130969178, 2130969179, 2130969180};
		// This array holds only values near 16.8 million: 16842804, the run 16843117 to 16843120,
		// then 16843666 and 16843667. Its first value also begins ATTR_SET_017, ATTR_SET_027 and
		// ATTR_SET_097.
		ATTR_SET_016 = new int[]{16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667};
		// These 21 values are 16842804 followed by twenty above 2.13 billion. The last four,
		// 2130968832, 2130968840, 2130969145 and 2130969171, are also the last four of
		// ATTR_SET_095. The run 2130968782 to 2130968790 skips 2130968786, which appears in
		// ATTR_SET_040.
		ATTR_SET_017 = new int[]{16842804, 2130968624, 2130968625, 2130968626, 2130968627, 2130968628, 2130968782, 2130968783,
				2130968784, 2130968785, 2130968787, 2130968788, 2130968789, 2130968790, 2130968829, 2130968832,
				2130968840, 2130968895, 2130968959, 2130969145, 2130969171};
		// At 125 values this is the longest array in the class: 16842839 and 16842926, then 123
		// values from 2130968576 to 2130969219. Those two ends are the smallest and largest values
		// above 2.13 billion anywhere here. The first fifteen source lines hold eight values each
		// and the last holds five, which helps check the count after an edit.
		ATTR_SET_018 = new int[]{16842839, 16842926, 2130968576, 2130968577, 2130968578, 2130968579, 2130968580, 2130968581,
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
		// The second value, 2130969048, also sits in ATTR_SET_018, at position 1 here and position
		// 95 there. A position taken from one array does not carry over to the other.
		ATTR_SET_019 = new int[]{16843534, 2130969048};
		// These are nine consecutive values, so element i is 2130968705 + i; for example, position
		// 8 holds 2130968713.
		ATTR_SET_020 = new int[]{2130968705, 2130968706, 2130968707, 2130968708, 2130968709, 2130968710, 2130968711,
				2130968712, 2130968713};
		ATTR_SET_021 = new int[]{2130968632, 2130968818, 2130968819, 2130968820, 2130968821, 2130968853};
		// Five of these ten values, 2130968799, 2130968880, 2130968885, 2130968891 and 2130968986,
		// also appear in ATTR_SET_066. That array puts three values near 16.8 million first, so
		// shared values sit at different positions, for instance 2130968799 at 0 here and at 3
		// there.
		ATTR_SET_022 = new int[]{2130968799, 2130968880, 2130968882, 2130968884, 2130968885, 2130968889, 2130968890,
				2130968891, 2130968894, 2130968986};
		ATTR_SET_023 = new int[]{2130968638, 2130968639, 2130968641, 2130968642};
		ATTR_SET_024 = new int[]{2130968618};
		// These 13 values are 16843071 and 16843072, followed by the runs 2130968672 to 2130968677
		// and 2130968751 to 2130968755. Positions 2 to 7 and 8 to 12 therefore each step by one,
		// so position 8 holds 2130968751.
		ATTR_SET_025 = new int[]{16843071, 16843072, 2130968672, 2130968673, 2130968674, 2130968675, 2130968676, 2130968677,
				2130968751, 2130968752, 2130968753, 2130968754, 2130968755};
		// All six values reappear, in the same relative order, in ATTR_SET_091 and ATTR_SET_092.
		// Those arrays add 16843627 and 16843628 after the first three values and 2130969117 and
		// 2130969118 at the end. As a result, 2130968776 moves from position 3 here to position 5
		// there.
		ATTR_SET_026 = new int[]{16843247, 16843248, 16843249, 2130968776, 2130969109, 2130969110};
		// This array has 34 values: five near 16.8 million, then 29 above 2.13 billion. The run
		// from 2130968683 to 2130968703 leaves out 2130968686, which appears in ATTR_SET_018. It
		// also leaves out 2130968697 to 2130968699, found in ATTR_SET_028, and 2130968690 and
		// 2130968700, found in ATTR_SET_061.
		ATTR_SET_027 = new int[]{16842804, 16842923, 16843039, 16843087, 16843237, 2130968683, 2130968684, 2130968685,
				2130968687, 2130968688, 2130968689, 2130968691, 2130968692, 2130968693, 2130968694, 2130968695,
				2130968696, 2130968701, 2130968702, 2130968703, 2130968715, 2130968716, 2130968717, 2130968718,
				2130968719, 2130968720, 2130968721, 2130968851, 2130968861, 2130968866, 2130969035, 2130969074,
				2130969169, 2130969172};
		ATTR_SET_028 = new int[]{2130968682, 2130968697, 2130968698, 2130968699, 2130969079, 2130969081};
		// These 16 values include the seven consecutive values 2130968811 to 2130968817 at
		// positions 3 to 9. Position p in that span therefore holds 2130968808 + p.
		ATTR_SET_029 = new int[]{2130968725, 2130968726, 2130968756, 2130968811, 2130968812, 2130968813, 2130968814,
				2130968815, 2130968816, 2130968817, 2130969038, 2130969040, 2130969098, 2130969183, 2130969184,
				2130969194};
		ATTR_SET_030 = new int[]{2130968901, 2130968902};
		// The value 16843173 also opens ATTR_SET_051, and 16843551 appears in ATTR_SET_035. The
		// third value, 2130968619, appears in no other array here.
		ATTR_SET_031 = new int[]{16843173, 16843551, 2130968619};
		ATTR_SET_032 = new int[]{16843015, 2130968663, 2130968670, 2130968671};
		// This array has 60 values. Its five values near 16.8 million all appear in ATTR_SET_035.
		// Its values above 2.13 billion match that array's, except that this one also has
		// 2130968741 and 2130968955. Both arrays skip 2130968944 in the run from 2130968903 to
		// 2130968952, and that value appears in ATTR_SET_037.
		ATTR_SET_033 = new int[]{16842948, 16843039, 16843040, 16843071, 16843072, 2130968635, 2130968636, 2130968679,
				2130968741, 2130968742, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
				2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916,
				2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924,
				2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932,
				2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940,
				2130968941, 2130968942, 2130968943, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
				2130968950, 2130968951, 2130968952, 2130968955};
		ATTR_SET_034 = new int[]{2130968743, 2130968800};
		// This array has 80 values: 27 near 16.8 million and 53 above 2.13 billion. Because the
		// larger values start at position 27, shared values sit at other positions than in
		// ATTR_SET_033. For example, 2130968903 is at position 10 there and at position 31 here.
		ATTR_SET_035 = new int[]{16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002,
				16843039, 16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556,
				16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968635, 2130968636,
				2130968679, 2130968742, 2130968903, 2130968904, 2130968905, 2130968906, 2130968907, 2130968908,
				2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968914, 2130968915, 2130968916,
				2130968917, 2130968918, 2130968919, 2130968920, 2130968921, 2130968922, 2130968923, 2130968924,
				2130968925, 2130968926, 2130968927, 2130968928, 2130968929, 2130968930, 2130968931, 2130968932,
				2130968933, 2130968934, 2130968935, 2130968936, 2130968937, 2130968938, 2130968939, 2130968940,
				2130968941, 2130968942, 2130968943, 2130968945, 2130968946, 2130968947, 2130968948, 2130968949,
				2130968950, 2130968951, 2130968952};
		ATTR_SET_036 = new int[]{2130968893, 2130969097};
		// Position 0 holds 16842931, the only value of ATTR_SET_002. Position 4 holds 2130968944,
		// the one value that ATTR_SET_033 and ATTR_SET_035 skip in their long run.
		ATTR_SET_037 = new int[]{16842931, 2130968898, 2130968899, 2130968900, 2130968944, 2130968953, 2130968954};
		// 2130968647 and 2130968648 are also the first two values of ATTR_SET_061, so both arrays
		// return the same value at positions 0 and 1.
		ATTR_SET_038 = new int[]{2130968647, 2130968648};
		ATTR_SET_039 = new int[]{16843250, 16843251, 16843252, 16843253, 16843254, 16843255, 2130968769, 2130968770,
				2130968771, 2130968775, 2130968993, 2130969014};
		ATTR_SET_040 = new int[]{2130968621, 2130968622, 2130968634, 2130968727, 2130968786, 2130968844, 2130969086,
				2130969174};
		ATTR_SET_041 = new int[]{2130969206};
		// These 13 values are all above 2.13 billion. 2130968632 and 2130968633 also open
		// ATTR_SET_059's larger part and follow 16842964 in ATTR_SET_100. 2130969035 and
		// 2130969074 also appear in ATTR_SET_027, and 2130969035 appears in ATTR_SET_059 too.
		ATTR_SET_042 = new int[]{2130968632, 2130968633, 2130968643, 2130968799, 2130968822, 2130968823, 2130968851,
				2130968859, 2130968983, 2130969025, 2130969035, 2130969074, 2130969205};
		ATTR_SET_043 = new int[]{2130968637};
		ATTR_SET_044 = new int[]{2130968887, 2130968960};
		ATTR_SET_045 = new int[]{2130968833, 2130968834, 2130968835, 2130968836, 2130968837, 2130968838};
		ATTR_SET_046 = new int[]{16844082, 16844083, 16844095, 16844143, 16844144, 2130968831, 2130968839, 2130968840,
				2130968841, 2130969203};
		ATTR_SET_047 = new int[]{16843017, 16843264, 2130968842};
		ATTR_SET_048 = new int[]{16842755, 16842960, 16842961};
		// This array equals ATTR_SET_048 with its middle value, 16842960, removed. As a result,
		// 16842961 sits at position 2 in ATTR_SET_048 and at position 1 here.
		ATTR_SET_049 = new int[]{16842755, 16842961};
		// These 12 values are all near 16.8 million: six from 16843165 to 16843172 with 16843167
		// and 16843168 absent, then 16843265, 16843275 and 16844048 to 16844051.
		ATTR_SET_050 = new int[]{16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048,
				16844049, 16844050, 16844051};
		ATTR_SET_051 = new int[]{16843173, 16844052};
		// The single value 16842948 also appears in ATTR_SET_033, ATTR_SET_035, ATTR_SET_053 and
		// ATTR_SET_077, at position 0 in each except ATTR_SET_053, where it is at position 1.
		ATTR_SET_052 = new int[]{16842948};
		ATTR_SET_053 = new int[]{16842927, 16842948, 16843046, 16843047, 16843048, 2130968778, 2130968780, 2130968985,
				2130969073};
		ATTR_SET_054 = new int[]{16842931, 16842996, 16842997, 16843137};
		ATTR_SET_055 = new int[]{16843436, 16843437};
		// ATTR_SET_065 holds these same values without the last one. The last value, 2130969206,
		// is also the only value of ATTR_SET_041.
		ATTR_SET_056 = new int[]{16842930, 16843256, 2130968805, 2130968806, 2130969206};
		ATTR_SET_057 = new int[]{2130968714, 2130968870, 2130968871};
		ATTR_SET_058 = new int[]{2130969071};
		ATTR_SET_059 = new int[]{16843191, 16843192, 16843193, 16843194, 2130968632, 2130968633, 2130968759, 2130968860,
				2130968862, 2130968863, 2130968864, 2130968867, 2130968868, 2130969035, 2130969099, 2130969100};
		// These two values are the last two of ATTR_SET_059, at positions 14 and 15 there and at 0
		// and 1 here.
		ATTR_SET_060 = new int[]{2130969099, 2130969100};
		// These 32 values are all above 2.13 billion. 2130969083 at position 16 is also the first
		// value of ATTR_SET_085. 2130969141 at position 18 is the one value that ATTR_SET_094
		// leaves out of its run.
		ATTR_SET_061 = new int[]{2130968647, 2130968648, 2130968690, 2130968700, 2130968704, 2130968728, 2130968729,
				2130968735, 2130968736, 2130968738, 2130968798, 2130968830, 2130968978, 2130968979, 2130968992,
				2130969039, 2130969083, 2130969141, 2130969146, 2130969147, 2130969148, 2130969149, 2130969150,
				2130969151, 2130969152, 2130969153, 2130969154, 2130969155, 2130969160, 2130969165, 2130969166,
				2130969170};
		// Five of these six values also appear in ATTR_SET_063: 16842766, 16842960, 16843156,
		// 16843230 and 16843231. The last value, 16843232, does not.
		ATTR_SET_062 = new int[]{16842766, 16842960, 16843156, 16843230, 16843231, 16843232};
		// This array has 23 values: 13 near 16.8 million and 10 above 2.13 billion. 2130968589,
		// 2130968607 and 2130968608 fill gaps in ATTR_SET_018's long run.
		ATTR_SET_063 = new int[]{16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234,
				16843235, 16843236, 16843237, 16843375, 2130968589, 2130968607, 2130968608, 2130968620, 2130968744,
				2130968867, 2130968868, 2130968994, 2130969072, 2130969199};
		ATTR_SET_064 = new int[]{16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969024, 2130969101};
		ATTR_SET_065 = new int[]{16842930, 16843256, 2130968805, 2130968806};
		ATTR_SET_066 = new int[]{16842964, 16842973, 16843039, 2130968799, 2130968846, 2130968880, 2130968881, 2130968883,
				2130968885, 2130968888, 2130968891, 2130968986};
		ATTR_SET_067 = new int[]{16843126, 16843465, 2130968997};
		ATTR_SET_068 = new int[]{2130969092};
		// This array has 36 values: 16 near 16.8 million and 20 above 2.13 billion. 2130968896
		// near the end of its fourth source line also appears in ATTR_SET_080.
		ATTR_SET_069 = new int[]{16842754, 16842765, 16842766, 16842994, 16843233, 16843238, 16843240, 16843241, 16843242,
				16843243, 16843244, 16843245, 16843246, 16843491, 16844124, 16844129, 2130968615, 2130968617,
				2130968766, 2130968767, 2130968801, 2130968802, 2130968843, 2130968860, 2130968865, 2130968879,
				2130968892, 2130968896, 2130968995, 2130969010, 2130969047, 2130969070, 2130969080, 2130969108,
				2130969183, 2130969209};
		// ATTR_SET_070 and ATTR_SET_071 hold the same four literals but are distinct objects.
		// Reference comparison between them is false, and element-wise comparison is true.
		ATTR_SET_070 = new int[]{16842994, 16843049, 16843050, 2130968616};
		ATTR_SET_071 = new int[]{16842994, 16843049, 16843050, 2130968616};
		ATTR_SET_072 = new int[]{16843239, 2130968876, 2130968996};
		ATTR_SET_073 = new int[]{16843039, 16843040, 2130968982, 2130968984};
		// These 16 values include the nine consecutive values 2130969015 to 2130969023 at
		// positions 4 to 12, where position p holds 2130969011 + p.
		ATTR_SET_074 = new int[]{2130968680, 2130968772, 2130968794, 2130968797, 2130969015, 2130969016, 2130969017,
				2130969018, 2130969019, 2130969020, 2130969021, 2130969022, 2130969023, 2130969045, 2130969113,
				2130969114};
		ATTR_SET_075 = new int[]{2130968873, 2130969036};
		ATTR_SET_076 = new int[]{2130968998, 2130969001};
		ATTR_SET_077 = new int[]{16842948, 16842993, 2130968824, 2130968825, 2130968826, 2130968827, 2130968828, 2130968897,
				2130969034, 2130969085, 2130969091};
		ATTR_SET_078 = new int[]{2130968877};
		ATTR_SET_079 = new int[]{2130968640};
		// This array has 17 values: 4 near 16.8 million and 13 above 2.13 billion. 2130968715 also
		// appears in ATTR_SET_027, and 2130968896 also appears in ATTR_SET_069.
		ATTR_SET_080 = new int[]{16842970, 16843039, 16843296, 16843364, 2130968715, 2130968740, 2130968765, 2130968845,
				2130968869, 2130968896, 2130969028, 2130969029, 2130969041, 2130969042, 2130969102, 2130969107,
				2130969208};
		ATTR_SET_081 = new int[]{16842994, 16843062, 2130968610, 2130968987, 2130969044, 2130969075, 2130969204};
		// These are twenty consecutive values, so element i is 2130969050 + i for i from 0 to 19;
		// position 19 holds 2130969069.
		ATTR_SET_082 = new int[]{2130969050, 2130969051, 2130969052, 2130969053, 2130969054, 2130969055, 2130969056,
				2130969057, 2130969058, 2130969059, 2130969060, 2130969061, 2130969062, 2130969063, 2130969064,
				2130969065, 2130969066, 2130969067, 2130969068, 2130969069};
		ATTR_SET_083 = new int[]{2130968667, 2130968737, 2130969037};
		// 16842901, 16842904 and 16843692 also appear in ATTR_SET_095, at positions 0, 3 and 10
		// there, against 0, 1 and 3 here.
		ATTR_SET_084 = new int[]{16842901, 16842904, 16843087, 16843692, 2130969082};
		ATTR_SET_085 = new int[]{2130969083, 2130969084};
		ATTR_SET_086 = new int[]{16843039, 2130968799, 2130968980};
		ATTR_SET_087 = new int[]{16842930, 16843126, 16843131, 16843362, 2130969012};
		ATTR_SET_088 = new int[]{16843036, 16843156, 16843157, 16843158, 16843532, 16843533};
		ATTR_SET_089 = new int[]{16843161};
		ATTR_SET_090 = new int[]{16843044, 16843045, 16843074, 2130969076, 2130969089, 2130969111, 2130969112, 2130969116,
				2130969175, 2130969176, 2130969177, 2130969200, 2130969201, 2130969202};
		// ATTR_SET_091 and ATTR_SET_092 carry identical literal lists, and each contains all six
		// values of ATTR_SET_026 in the same relative order. Any edit to one list has to be
		// repeated in the other to keep them equal.
		ATTR_SET_091 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968776, 2130969109, 2130969110,
				2130969117, 2130969118};
		ATTR_SET_092 = new int[]{16843247, 16843248, 16843249, 16843627, 16843628, 2130968776, 2130969109, 2130969110,
				2130969117, 2130969118};
		ATTR_SET_093 = new int[]{16842754, 16842994, 16843087};
		// These 25 values run from 2130969119 to 2130969144 with 2130969141 left out. Element i is
		// 2130969119 + i up to position 21, and from position 22 on it is 2130969120 + i, so
		// position 24 holds 2130969144.
		ATTR_SET_094 = new int[]{2130969119, 2130969120, 2130969121, 2130969122, 2130969123, 2130969124, 2130969125,
				2130969126, 2130969127, 2130969128, 2130969129, 2130969130, 2130969131, 2130969132, 2130969133,
				2130969134, 2130969135, 2130969136, 2130969137, 2130969138, 2130969139, 2130969140, 2130969142,
				2130969143, 2130969144};
		// This array has 16 values: 12 near 16.8 million, then the same four values above 2.13
		// billion that end ATTR_SET_017.
		ATTR_SET_095 = new int[]{16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107,
				16843108, 16843692, 16844165, 2130968832, 2130968840, 2130969145, 2130969171};
		// This array has 28 values: 16842906 and 16843088, then runs above 2.13 billion starting
		// with 2130968649 to 2130968657 and ending with 2130969005 to 2130969009.
		ATTR_SET_096 = new int[]{16842906, 16843088, 2130968649, 2130968650, 2130968651, 2130968652, 2130968653, 2130968654,
				2130968655, 2130968656, 2130968657, 2130968760, 2130968761, 2130968762, 2130968763, 2130968807,
				2130968808, 2130968848, 2130968849, 2130968850, 2130968854, 2130968855, 2130968856, 2130969005,
				2130969006, 2130969007, 2130969008, 2130969009};
		ATTR_SET_097 = new int[]{16842804, 2130968803, 2130968804};
		// This array has 30 values: 16842927 and 16843072, then 28 above 2.13 billion. Ten of
		// these are shared with ATTR_SET_001, and the last six run from 2130969187 to 2130969192
		// without a gap.
		ATTR_SET_098 = new int[]{16842927, 16843072, 2130968664, 2130968723, 2130968724, 2130968745, 2130968746, 2130968747,
				2130968748, 2130968749, 2130968750, 2130968976, 2130968977, 2130968981, 2130968986, 2130968989,
				2130968990, 2130969012, 2130969103, 2130969104, 2130969105, 2130969183, 2130969185, 2130969186,
				2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192};
		// The first value, 16842752, is the smallest value in any array of this class.
		ATTR_SET_099 = new int[]{16842752, 16842970, 2130968999, 2130969000, 2130969173};
		ATTR_SET_100 = new int[]{16842964, 2130968632, 2130968633};
		// This is the last assignment of the static block, so class initialization completes right
		// after it. Threads that trigger initialization at the same time wait for it to finish, so
		// none of them reads a null ATTR_SET field left by another thread's unfinished
		// initialization.
		ATTR_SET_101 = new int[]{16842960, 16842994, 16842995};
	}
}
