/*
 * Throwable handler that discards every throwable; invoke just calls the empty handle.
 */
package app.core

object NoOpThrowableHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        handle(throwable)
    }

    fun handle(t: Throwable) {}
}
