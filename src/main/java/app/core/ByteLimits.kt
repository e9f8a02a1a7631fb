package app.core

/**
 * These are bounds for signed Byte. 127 + 1 wraps to -128, the same bits as UnsignedByte 128.
 */
object ByteLimits {
    /**
     * The number of bytes used to represent an instance of [Byte] in a binary form.
     */
    public const val SIZE_BYTES: Int = 1

    /**
     * The number of bits used to represent an instance of [Byte] in a binary form.
     */
    public const val SIZE_BITS: Int = 8

    /**
     * A constant holding the minimum value an instance of [Byte] can have.
     */
    public const val MIN_VALUE: Byte = -128

    /**
     * A constant holding the maximum value an instance of [Byte] can have.
     */
    public const val MAX_VALUE: Byte = 127

}
