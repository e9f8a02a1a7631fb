/*
 * Function object that passes each Throwable it receives to Logger3.logError.
 */
package app.core

object ThrowableHandler5 : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Logger3.logError(throwable)
    }
}
