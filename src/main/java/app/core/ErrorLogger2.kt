/*
 * Sends throwables to Logger3.record, callable directly or as a one-argument function.
 */
package app.core

object ErrorLogger2 : Function1<Throwable?, Unit> {
    fun log(e: Throwable) {
        Logger3.record(e)
    }

    override fun invoke(p1: Throwable?) {
        val throwable = p1
        log(throwable as Throwable)
    }
}
