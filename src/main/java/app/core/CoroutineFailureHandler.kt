/*
 * Passes every Throwable it receives to logFailure and returns Unit.
 */
package app.core

object CoroutineFailureHandler : (Throwable) -> Unit {
  override fun invoke(ex: Throwable): Unit = ex.logFailure()
}
