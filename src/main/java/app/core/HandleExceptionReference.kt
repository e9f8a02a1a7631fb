/*
 * Function object that passes any Throwable to Logger3.logThrowable.
 */
package app.core

object HandleExceptionReference : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) = handleException(p1)
    fun handleException(e: Throwable) {
        Logger3.logThrowable(e)
    }
}
