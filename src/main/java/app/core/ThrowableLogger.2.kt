/*
 * Logs one fixed StringTable message for every throwable, without using the throwable itself.
 */
package app.core

object ThrowableLoggerB : (Throwable) -> Unit {
  fun logError(throwable: Throwable) {
    Logger3.log(StringTable.get(22679))
  }

  override fun invoke(throwable: Throwable) {
    logError(throwable)
  }
}
