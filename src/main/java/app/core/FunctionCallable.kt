package app.core

import java.util.concurrent.Callable

// Delegates to a Kotlin () -> Any.
internal class FunctionCallable(private val block: () -> Object?) : Callable<Object?> {
    /**
     * Whatever block throws propagates from call.
     */
    override fun call(): Object? = block()
}
