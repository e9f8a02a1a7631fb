/*
 * The key under which an ErrorHandler4 element is stored in a coroutine context.
 */
package app.core

import kotlin.coroutines.CoroutineContext

object ErrorHandlerProvider : CoroutineContext.Key<ErrorHandler4>
