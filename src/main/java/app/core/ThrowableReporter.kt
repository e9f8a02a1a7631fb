/*
 * A function object that passes each Throwable to Logger3.handleThrowable and returns Unit.
 */
package app.core

internal object ThrowableReporter : Function1<Throwable, Unit> {
    fun reportThrowable(e: Throwable) {
	    Logger3.handleThrowable(e)
	}
	
	override operator fun invoke(p1: Throwable) {
	    return Unit.also { this.reportThrowable(p1) }
	}
}
