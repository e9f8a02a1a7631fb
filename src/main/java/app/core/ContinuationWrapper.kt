/*
 * Builds a Continuation from a context and a callback. The callback is crossinline because it is
 * captured inside an anonymous object.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

public inline fun <T> Continuation(
    context: CoroutineContext,
    crossinline resumeWith: (Result<T>) -> Unit
): Continuation<T> =
    object : Continuation<T> {
        override val context: CoroutineContext
            get() = context

        // Parameters take precedence over members in Kotlin name resolution, so this calls the
        // captured lambda and does not recurse.
        override fun resumeWith(result: Result<T>) = resumeWith(result)
    }
