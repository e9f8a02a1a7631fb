/*
 * Plain CoroutineScope that only wraps a given context and prints it in toString.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CoroutineScopeImpl(
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    override fun toString(): String = "CoroutineScope(coroutineContext=$coroutineContext)"
}
