/*
 * Singleton function that passes any Throwable it receives to Logger3.onError.
 */
package app.core

import kotlin.jvm.internal.FunctionReferenceImpl

internal object ThrowableHandler3: Function1<Throwable, Unit> {
    fun handleThrowable(e: Throwable) {
        Logger3.onError(e)
    }
    override fun invoke(p1: Throwable): Unit = handleThrowable(p1)
}
