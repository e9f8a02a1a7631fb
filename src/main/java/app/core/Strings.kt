package app.core

/**
 * Strings made from character arrays.
 */
object Strings {
    // The characters from start up to, not including, end.
    fun rangeToString(chars: CharArray, start: Int, end: Int): String = chars.concatToString(start, end)

    fun charsToString(chars: CharArray): String = chars.concatToString()
}
