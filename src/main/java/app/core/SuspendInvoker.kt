/*
 * Emitter that runs the suspend predicate on each value and increments the shared counter whenever
 * it returns true.
 */
package app.core

import kotlin.jvm.internal.Ref

class SuspendInvoker(
    private val action: suspend (Any?) -> Boolean,
    private val counter: Ref.IntRef
) : Emitter2<Any?> {
    override suspend fun emit(value: Any?) {
       val withBoolean: Boolean = action(value)
        if (withBoolean) counter.element++
    }
}
