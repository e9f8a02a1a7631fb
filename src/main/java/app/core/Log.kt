/*
 * Logging helpers over android.util.Log, keyed by a Logger's logTag. Each level has an eager form
 * and a lazy form. The eager form turns msg into text only once the tag is loggable at that level,
 * and picks the throwable overload when err is present. The lazy form never calls its message
 * lambda when the level is off. logWtf skips the level check, and a null message is logged as the
 * text null.
 */
package app.core

/**
 * Keeps at most 23 characters of the simple name, so a 30-character name loses its last 7.
 */
private fun tagFor(c: Class<*>): String = c.simpleName.take(23)

fun loggerFor(clazz: Class<*>): Logger = ClassNameHolder(clazz)

fun loggerWithTag(tag: String): Logger = TagLogger(tag)

private inline fun <reified T : Any> loggerOfAny(): Logger = loggerFor(T::class.java)

/**
 * Inline, so the two function references are expanded at each call site.
 */
private inline fun logWithLevel(
  logger: Logger,
  msg: Any?,
  err: Throwable?,
  level: Int,
  logNoThrowable: (String, String) -> Unit,
  logWithThrowable: (String, String, Throwable) -> Unit
) {
  val tag = logger.logTag
  // Returning before toString runs means disabled levels never pay for formatting the message.
  if (!android.util.Log.isLoggable(tag, level)) return

  val message = msg?.toString() ?: "null"
  if (err != null) {
    logWithThrowable(tag, message, err)
  } else {
    logNoThrowable(tag, message)
  }
}

fun Logger.logDebug(msg: Any?, err: Throwable? = null) {
  logWithLevel(this, msg, err, android.util.Log.DEBUG, android.util.Log::d, android.util.Log::d)
}

fun Logger.logInfo(msg: Any?, err: Throwable? = null) {
  logWithLevel(this, msg, err, android.util.Log.INFO, android.util.Log::i, android.util.Log::i)
}

fun Logger.logVerbose(msg: Any?, err: Throwable? = null) {
  logWithLevel(this, msg, err, android.util.Log.VERBOSE, android.util.Log::v, android.util.Log::v)
}

/**
 * The lambda runs only after the level check passes, so a costly message costs nothing when
 * VERBOSE is off for the tag.
 */
fun Logger.logVerboseLazy(msg: () -> Any?) {
  val tag = logTag
  if (!android.util.Log.isLoggable(tag, android.util.Log.VERBOSE)) return
  val message = msg()?.toString() ?: "null"
  android.util.Log.v(tag, message)
}

fun Logger.logDebugLazy(msg: () -> Any?) {
  val tag = logTag
  if (!android.util.Log.isLoggable(tag, android.util.Log.DEBUG)) return
  val message = msg()?.toString() ?: "null"
  android.util.Log.d(tag, message)
}

fun Logger.logInfoLazy(msg: () -> Any?) {
  val tag = logTag
  if (!android.util.Log.isLoggable(tag, android.util.Log.INFO)) return
  val message = msg()?.toString() ?: "null"
  android.util.Log.i(tag, message)
}

fun Logger.logWarnLazy(msg: () -> Any?) {
  val tag = logTag
  if (!android.util.Log.isLoggable(tag, android.util.Log.WARN)) return
  val message = msg()?.toString() ?: "null"
  android.util.Log.w(tag, message)
}

fun Logger.logErrorLazy(msg: () -> Any?) {
  val tag = logTag
  if (!android.util.Log.isLoggable(tag, android.util.Log.ERROR)) return
  val message = msg()?.toString() ?: "null"
  android.util.Log.e(tag, message)
}

fun Logger.logWarn(msg: Any?, err: Throwable? = null) {
  logWithLevel(this, msg, err, android.util.Log.WARN, android.util.Log::w, android.util.Log::w)
}

fun Logger.logError(msg: Any?, err: Throwable? = null) {
  logWithLevel(this, msg, err, android.util.Log.ERROR, android.util.Log::e, android.util.Log::e)
}

// Always logged, regardless of the tag's loggable level.
fun Logger.logWtf(msg: Any?, err: Throwable? = null) {
  val tag = logTag
  val message = msg?.toString() ?: "null"
  if (err != null) {
    android.util.Log.wtf(tag, message, err)
  } else {
    android.util.Log.wtf(tag, message)
  }
}

fun Throwable.getStackTraceText(): String =
  android.util.Log.getStackTraceString(this)

/**
 * PublishedApi lets public inline code call this internal function.
 */
@PublishedApi
internal fun classTag(c: Class<*>): String = tagFor(c)
