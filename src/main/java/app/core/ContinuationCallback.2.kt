/*
 * Declares a resumable callback with a coroutine context and an untyped result.
 */
package app.core

import kotlin.coroutines.CoroutineContext

@SinceKotlin("1.3")
interface ContinuationCallback<T> {
    fun resumeWith(result: Any)

    val context: CoroutineContext
}
