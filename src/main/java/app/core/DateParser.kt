/*
 * Parses date strings in two stages. First it tries the thread-local strict format, which must
 * consume the whole string. If that fails, it tries a fixed list of fallback patterns in order
 * under a lock. Those formats are built lazily in Locale.US with Assertions.TIME_ZONE. formatDate
 * always uses the thread-local format.
 */
package app.core

import java.text.DateFormat
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateParser {

    const val EPOCH_MILLIS = 0L

    init {
        // The init block and property initializers run in declaration order, so this registration
        // happens before the patterns below are looked up.
        StringTable.register(DateParser::class.java, 1046)
    }

    private val threadLocalFormat = StrictDateFormatHolder()

    private val patterns = arrayOf(
        StringTable.lookup(24803),
        StringTable.lookup(24804),
        StringTable.lookup(24805),
        StringTable.lookup(24806),
        StringTable.lookup(24807),
        StringTable.lookup(24808),
        StringTable.lookup(24809),
        StringTable.lookup(24810),
        StringTable.lookup(24811),
        StringTable.lookup(24812),
        StringTable.lookup(24813),
        StringTable.lookup(24814),
        StringTable.lookup(24815),
        StringTable.lookup(24816),
        StringTable.lookup(24817)
    )

    /**
     * Holds one cached DateFormat per pattern at the same index, and stays null until that pattern
     * is first tried.
     */
    private val formatCache = arrayOfNulls<DateFormat?>(patterns.size)

    fun parseDate(value: String): Date? {
        if (value.length == 0) {
            return null
        }

        // First use the thread local formatter
        val position = ParsePosition(0)
        val date = threadLocalFormat.get().parse(value, position)
        // Input counts as parsed only if every character was consumed; trailing text leaves the
        // index short and sends parsing to the fallbacks.
        if (position.index == value.length) {
            return date
        } else {
            // SimpleDateFormat instances are not thread-safe, so the shared cache and its formats
            // are only touched while holding this lock.
            synchronized(patterns) {
                for (i in patterns.indices) {
                    // If the cache entry is null fill it.
                    var format: DateFormat? = formatCache[i]
                    if (format == null) {
                        format = SimpleDateFormat(patterns[i], Locale.US)
                        format.timeZone = Assertions.TIME_ZONE
                        formatCache[i] = format
                    }
                    // Resets the position left by the strict attempt or by the previous pattern.
                    position.index = 0
                    val result = format.parse(value, position)
                    // Fallbacks accept a partial match, so text after a recognised date is
                    // ignored; a failed parse leaves the index at 0 and moves on to the next
                    // pattern.
                    if (position.index != 0) {
                        return result
                    }
                }
            }
        }

        // Give up
        return null
    }

    fun formatDate(value: Date): String {
        return threadLocalFormat.get().format(value)
    }
}
