@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.internal.DispatchedContinuation as DispatchingContinuation

fun classSimpleName(obj: Any): String = obj::class.java.simpleName

/**
 * Returns the identity hash code of [instance] as a hexadecimal string.
 */
fun identityHashHex(instance: Any): String =
    Integer.toHexString(System.identityHashCode(instance))

/**
 * Returns a debug description of this continuation: its own [toString] for a [DispatchingContinuation],
 * otherwise "value@hash", falling back to "className@hash" when building that text fails.
 */
fun Continuation<*>.toDisplayString(): String {
    // DispatchingContinuation describes itself, so no hash is appended.
    if (this is DispatchingContinuation) return toString()
    // If toString throws, the class name replaces it, e.g. "com.x.MyCont@1b6d3586".
    return runCatching { "${this}@${identityHashHex(this)}" }
        .getOrElse { "${this::class.java.name}@${identityHashHex(this)}" }
}
