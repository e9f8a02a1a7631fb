package app.core

// The short forms in which the screens call the app's log front (as Log2, Logger3).

fun Logger3.d(message: String) = debug(message)

fun Logger3.e(message: String) = error(message)

fun Logger.Companion.e(error: Throwable) = Logger3.error(error)

fun Logger.Companion.v(message: String) = Logger3.debug(message)

fun Logger3.e(message: String, vararg args: Any?) = error(if (args.isEmpty()) message else message.format(*args))

fun Logger.Companion.log(error: Throwable) = Logger3.logError(error)

// The logger that the error forwarders (ErrorReportForwarder, FatalErrorForwarder,
// ErrorReportingHandler) name ErrorLogger: the app's log front under the tree's (Throwable) -> Unit
// object of that name.
fun ErrorLogger.report(error: Throwable) = Logger3.report(error)

fun ErrorLogger.fatal(error: Throwable) = Logger3.logError(error)

fun ErrorLogger.logError(error: Throwable) = Logger3.logError(error)

/** A failure that a coroutine or stream ends with, logged (CoroutineFailureHandler, FailureReportAdapter). */
fun logFailure(error: Throwable) = Logger3.logError(error)

@JvmName("logFailureOf")
fun Throwable.logFailure() = logFailure(this)
