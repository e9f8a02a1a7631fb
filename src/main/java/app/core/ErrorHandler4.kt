/*
 * An interface for a coroutine context element that handles exceptions. It is found in the context
 * through its companion key, an ErrorHandlerKey.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import kotlin.coroutines.CoroutineContext

interface ErrorHandler4 : ExceptionHandlerElement {
    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun handleException(
        context: CoroutineContext,
        exception: Throwable
    )

    companion object Key : ErrorHandlerKey()
}
