package app.core

/**
 * Each function forwards to the matching NumericBase helper and follows that helper's rules.
 */
object UnsignedMath : NumericBase() {
    const val E: Double = 2.718281828459045
    const val PI: Double = 3.141592653589793

    @SinceKotlin("1.2")
    @JvmStatic
    public fun doubleToUnsignedInt(value: Double): Int = unsignedIntOf(value)

    @SinceKotlin("1.2")
    @JvmStatic
    public fun doubleToUnsignedLong(value: Double): Long = unsignedLongOf(value)

    @JvmStatic
    public fun ulongToBits(value: Long): Int = bitsOfLong(value)

    @JvmStatic
    public fun uintToBits(v: Int): Int = bitsOfInt(v)
}
