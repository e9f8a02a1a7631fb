/*
 * Sends throwables to Logger3.capture, exposed as a static method and as a one-argument function.
 */
package app.core

object ErrorReporter : Function1<Throwable?, Unit> {
    @JvmStatic
    fun report(e: Throwable) {
        Logger3.capture(e)
    }

    override fun invoke(p1: Throwable?) {
        val throwable = p1
        report(throwable as Throwable)
    }
}
