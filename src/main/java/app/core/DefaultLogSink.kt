package app.core

import android.util.Log

/**
 * Writes what Logger3 is given to logcat.
 */
class DefaultLogSink : Logger3.Sink {
    override fun write(priority: Int, message: String?, error: Throwable?) {
        Log.println(priority, TAG, listOfNotNull(message, error?.let(Log::getStackTraceString)).joinToString("\n"))
    }

    private companion object {
        const val TAG = "App"
    }
}
