package app.core

public object CharConstants {
    /**
     * High surrogates span D800..DBFF and low ones DC00..DFFF. Together they fill
     * SURROGATE_START..SURROGATE_MAX.
     */
    public const val HIGH_SURROGATE_START: Char = '\uD800'
    public const val HIGH_SURROGATE_MAX: Char = '\uDBFF'
    /** The minimum value of low surrogate code unit. */
    public const val LOW_SURROGATE_START: Char = '\uDC00'
    /** The maximum value of low surrogate code unit. */
    public const val LOW_SURROGATE_MAX: Char = '\uDFFF'
    public const val SURROGATE_START: Char = '\uD800'
    public const val SURROGATE_MAX: Char = '\uDFFF'
    /**
     * A surrogate pair takes two UTF-16 code units.
     */
    public const val UTF16_SIZE: Int = 2
    public const val HEX_RADIX: Int = 16
    public const val NUL: Char = '\u0000'
    public const val MAX_CHAR: Char = '\uFFFF'
}
