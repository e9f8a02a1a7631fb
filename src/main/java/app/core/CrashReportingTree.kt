/*
 * Reports only error and warning logs to AppDynamicsReporter, using an Exception of the message
 * when t is null.
 */
package app.core

import android.util.Log

class CrashReportingTree : Tree() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        if (priority == Log.ERROR || priority == Log.WARN) {
            AppDynamicsReporter.reportError(t ?: Exception(message), priority)
        }
    }
}
