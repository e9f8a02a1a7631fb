/*
 * A singleton Throwable handler whose invoke and report both pass the throwable to
 * Logger3.logThrowable.
 */
package app.core

public object ErrorReporter4 : Function1<Throwable, Unit> {

    fun report(throwable: Throwable) {
        Logger3.logThrowable(throwable)
    }

    override fun invoke(throwable: Throwable) {
        report(throwable)
    }

}
