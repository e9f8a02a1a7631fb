@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import android.util.Log
import java.util.logging.Level
import java.util.logging.LogRecord
import okhttp3.internal.platform.android.AndroidLog

// The log writer and level mapping that LogcatHandler (OkHttp's Android log handler) hands its records to.

/** Writes one record to logcat under its logger's tag, as OkHttp's Android log does. */
object LogcatWriter {
    fun write(loggerName: String, priority: Int, message: String, thrown: Throwable?) {
        AndroidLog.androidLog(loggerName, priority, message, thrown)
    }
}

/** The logcat priority of a java.util.logging record: above INFO is a warning, INFO is info, below is debug. */
object LogRecordPriority {
    fun of(record: LogRecord): Int = when {
        record.level.intValue() > Level.INFO.intValue() -> Log.WARN
        record.level.intValue() == Level.INFO.intValue() -> Log.INFO
        else -> Log.DEBUG
    }
}
