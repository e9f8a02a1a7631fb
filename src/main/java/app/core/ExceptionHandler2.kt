/*
 * A singleton error callback that forwards every Throwable to Log2.logError.
 */
package app.core

object ExceptionHandler2 : Function1<Throwable, Unit> {

    fun handle(e: Throwable) {
        Log2.logError(e)
    }

    override fun invoke(p1: Throwable) = handle(p1)
}
