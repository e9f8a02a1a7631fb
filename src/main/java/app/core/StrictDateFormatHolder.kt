/*
 * Gives each thread its own SimpleDateFormat with a decoded pattern, US locale and the Assertions
 * time zone, because SimpleDateFormat is not thread-safe.
 */
package app.core

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

class StrictDateFormatHolder : ThreadLocal<DateFormat>()
{
    override fun initialValue(): DateFormat {
        val format = SimpleDateFormat(StringDecoder.decode(5869), Locale.US)
        // With lenient parsing off, an out-of-range field such as month 13 fails to parse instead
        // of rolling into the next year.
        format.isLenient = false
        format.timeZone = Assertions.TIME_ZONE
        return format
    }
}
