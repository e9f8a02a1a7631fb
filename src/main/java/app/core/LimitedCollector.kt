/*
 * Forwards Step.FIRST upstream only for the first positive value. The shared flag then blocks
 * repeats, and zero or negative values are ignored.
 */
package app.core

import kotlin.jvm.internal.Ref

class LimitedCollector(
    private val upstream: Emitter2<Any?>,
    private val state: Ref.BooleanRef
) : Emitter2<Any?> {
    override suspend fun emit(value: Any?) {
        if ((value as Number).toInt() > 0) {
            if (!state.handled) {
                state.handled = true
                this@LimitedCollector.upstream.emit(Step.FIRST)
            }
        }
    }
}
