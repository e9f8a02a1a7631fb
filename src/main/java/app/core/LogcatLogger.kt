/*
 * Routes Logger2 calls: throwables go to Logger3 at debug or error level and are dropped at any
 * other level. Warning, info and debug messages go to AppDynamicsReporter as user group,
 * breadcrumb and user name.
 */
package app.core

class LogcatLogger : Logger2 {
    override fun logError(throwable: Throwable, error: LogLevel) {
        when (error) {
            LogLevel.DEBUG -> Logger3.debug(throwable)
            LogLevel.ERROR -> Logger3.error(throwable)
            else -> {
                // Other levels are ignored
            }
        }
    }

    override fun logWarning(message: String) {
        AppDynamicsReporter.setUserGroup(message)
    }

    override fun logInfo(message: String) {
        AppDynamicsReporter.leaveBreadcrumb(message)
    }

    override fun logDebug(message: String) {
        AppDynamicsReporter.setUserName(message)
    }
}
