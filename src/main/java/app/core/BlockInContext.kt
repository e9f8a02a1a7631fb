/*
 * Switches to the given coroutine context and runs the block there through invokeWithContext.
 */
package app.core

import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

suspend fun <T> runBlockInContext(context: CoroutineContext, block: () -> T): T = withContext(context) {
    invokeWithContext(coroutineContext, block)
}
