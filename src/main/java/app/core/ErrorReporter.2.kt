/*
 * A singleton Throwable handler whose invoke forwards to reportError, which logs through Logger3.
 */
package app.core

object ErrorReporter : Function1<Throwable, Unit> {

    fun reportError(throwable: Throwable) {
        Logger3.logThrowable(throwable)
    }

    override fun invoke(throwable: Throwable) {
        reportError(throwable)
    }

}
