package app.core

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The app's log front. Every call is handed to each sink added with [addSink]; with no sink
 * nothing is written.
 */
object Logger3 {

    interface Sink {
        fun write(priority: Int, message: String?, error: Throwable?)
    }

    private val sinks = CopyOnWriteArrayList<Sink>()

    fun addSink(sink: Sink) {
        sinks.add(sink)
    }

    private fun write(priority: Int, message: String?, error: Throwable?) {
        sinks.forEach { it.write(priority, message, error) }
    }

    fun log(message: String) = write(Log.DEBUG, message, null)

    fun logMessage(message: String) = write(Log.INFO, message, null)

    fun debug(message: String) = write(Log.DEBUG, message, null)

    fun debug(error: Throwable) = write(Log.DEBUG, null, error)

    fun info(message: String) = write(Log.INFO, message, null)

    fun warn(message: String) = write(Log.WARN, message, null)

    fun error(message: String) = write(Log.ERROR, message, null)

    fun error(error: Throwable) = write(Log.ERROR, null, error)

    fun logWarning(error: Throwable) = write(Log.WARN, null, error)

    fun logError(error: Throwable, message: String? = null) = write(Log.ERROR, message, error)

    fun logException(error: Throwable) = logError(error)

    fun logThrowable(error: Throwable) = logError(error)

    fun handleError(error: Throwable) = logError(error)

    fun handleThrowable(error: Throwable) = logError(error)

    fun onError(error: Throwable) = logError(error)

    fun record(error: Throwable) = logError(error)

    fun report(error: Throwable) = logError(error)

    fun capture(error: Throwable) = logError(error)
}
