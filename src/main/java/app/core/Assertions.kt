package app.core

import java.io.Closeable
import java.util.Collections
import java.util.TimeZone

/**
 * Small helpers that the HTTP code shares: the GMT zone of HTTP dates, whether assertions run,
 * header-value scanning, number parsing and immutable list copies.
 */
object Assertions {
    /** HTTP dates are always in GMT. */
    @JvmField
    val TIME_ZONE: TimeZone = TimeZone.getTimeZone("GMT")

    @JvmField
    val assertionsEnabled: Boolean = Assertions::class.java.desiredAssertionStatus()

    /** Returns the index of the first character at or after pos that is neither a space nor a tab. */
    @JvmStatic
    fun skipSpaces(input: String, pos: Int): Int {
        for (i in pos until input.length) {
            val c = input[i]
            if (c != ' ' && c != '\t') return i
        }
        return input.length
    }

    /** Returns value as an Int clamped to 0..Int.MAX_VALUE, or defaultValue when it is null or no number. */
    @JvmStatic
    fun toNonNegativeInt(value: String?, defaultValue: Int): Int {
        try {
            val parsed = value?.toLong() ?: return defaultValue
            return when {
                parsed > Int.MAX_VALUE -> Int.MAX_VALUE
                parsed < 0 -> 0
                else -> parsed.toInt()
            }
        } catch (_: NumberFormatException) {
            return defaultValue
        }
    }

    @JvmStatic
    fun <T> immutableCopy(list: List<T>): List<T> = Collections.unmodifiableList(ArrayList(list))

    @JvmStatic
    fun <T> asImmutableList(vararg elements: T): List<T> = Collections.unmodifiableList(listOf(*elements))

    /** Closes closeable, ignoring any checked exception; runtime exceptions still propagate. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable) {
        try {
            closeable.close()
        } catch (rethrown: RuntimeException) {
            throw rethrown
        } catch (_: Exception) {
        }
    }
}

/** A cache directive's number: see Assertions.toNonNegativeInt. */
fun String?.parseIntOr(fallbackValue: Int): Int = Assertions.toNonNegativeInt(this, fallbackValue)
