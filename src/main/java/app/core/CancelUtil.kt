@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.callUndeliveredElement

/**
 * Hands an element that was not delivered to its cancel function, as kotlinx's channels do.
 */
internal object CancelUtil {
    fun cancelWith(cancelFunction: (Any?) -> Unit, value: Any?, context: CoroutineContext) {
        cancelFunction.callUndeliveredElement(value, context)
    }
}
