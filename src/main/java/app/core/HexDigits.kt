package app.core

/**
 * The sixteen lower-case hexadecimal digits, and the value of one digit.
 */
object HexDigits {
    private val DIGITS = charArrayOf(
        '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    )

    fun digits(): CharArray = DIGITS

    // Either case is read; anything else is rejected.
    fun valueOf(c: Char): Int = when (c) {
        in '0'..'9' -> c - '0'
        in 'a'..'f' -> c - 'a' + 10
        in 'A'..'F' -> c - 'A' + 10
        else -> throw IllegalArgumentException("Unexpected hex digit: $c")
    }
}
