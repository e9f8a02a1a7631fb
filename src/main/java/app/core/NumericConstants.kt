/*
 * Exposes Double constants and bit sizes both as compile-time constants and as getters with
 * explicit JVM names for Java callers.
 */
package app.core

object NumericConstants {
    /**
     * Widening a Float infinity to Double gives the same infinity.
     */
    const val NEGATIVE_INFINITY: Double = Float.NEGATIVE_INFINITY.toDouble()

    const val POSITIVE_INFINITY: Double = Float.POSITIVE_INFINITY.toDouble()

    /**
     * NaN stays NaN when widened, and any comparison with it is false.
     */
    const val NaN: Double = Float.NaN.toDouble()

    const val MAX_VALUE: Double = Double.MAX_VALUE

    /**
     * This is the smallest positive Double, not the most negative value.
     */
    const val MIN_VALUE: Double = Double.MIN_VALUE

    const val LONG_SIZE_BITS: Int = Long.SIZE_BITS

    const val BYTE_SIZE_BITS: Int = Byte.SIZE_BITS

    @get:JvmName("getNegativeInfinity")
    val negativeInfinity: Double
        get() = NumericConstants.NEGATIVE_INFINITY

    @get:JvmName("getPositiveInfinity")
    val positiveInfinity: Double
        get() = NumericConstants.POSITIVE_INFINITY

    @get:JvmName("getNaN")
    val nan: Double
        get() = NumericConstants.NaN

    /**
     * Reads Double.MIN_VALUE directly and so gives the same value as the constant.
     */
    @get:JvmName("getMinValue")
    val minValue: Double
        get() = Double.MIN_VALUE

    @get:JvmName("getMaxValue")
    val maxValue: Double
        get() = Double.MAX_VALUE
}
