package app.core

import android.util.Log

/**
 * A sink of [Logger3] that takes each call as priority, tag, message and throwable (the message of a
 * throwable logged without one is its stack trace).
 */
abstract class Tree : Logger3.Sink {
    abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)

    override fun write(priority: Int, message: String?, error: Throwable?) {
        log(priority, null, message ?: error?.let(Log::getStackTraceString) ?: "", error)
    }
}
