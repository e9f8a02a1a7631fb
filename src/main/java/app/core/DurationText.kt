package app.core

import android.content.res.Resources
import com.lorbelio.danskeid.R
import java.util.concurrent.TimeUnit

/**
 * The length of [time] in [unit] as the lockout messages show it: minutes and seconds
 * ("2 min 5 sec"), or only seconds under one minute ("45 sec"); parts of a second are dropped.
 */
fun FeedbackHelper.formatDuration(resources: Resources, time: Long, unit: TimeUnit): String {
    val totalSeconds = unit.toSeconds(time)
    val minutes = totalSeconds / 60L
    val seconds = totalSeconds % 60L
    val secondLabel = resources.getString(R.string.pin_max_attempts_second)
    return if (minutes < 1L) {
        "$seconds $secondLabel"
    } else {
        "$minutes ${resources.getString(R.string.pin_max_attempts_minute)} $seconds $secondLabel"
    }
}
