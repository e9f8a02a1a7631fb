/*
 * A single shared callback that passes each Throwable it receives to Log2.logError.
 */
package app.core

object CrashReporter2 : Function1<Throwable, Unit> {

    override operator fun invoke(p1: Throwable) {
        report(p1)
    }

    fun report(e: Throwable) {
        Log2.logError(e)
    }
}
