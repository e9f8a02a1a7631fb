/*
 * A function object that hands every Throwable it receives to Logger3.report, exposed as a
 * function reference.
 */
package app.core

object ExceptionReporter : FunctionReferenceBase(1, Logger3::class.java, decodeString(26), decodeString(27), 0),
    Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        onError(p1)
    }

    fun onError(t: Throwable) {
        Logger3.report(t)
    }
}
