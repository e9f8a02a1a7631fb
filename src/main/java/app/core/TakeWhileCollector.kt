package app.core

import kotlin.jvm.internal.Ref.BooleanRef

/**
 * Skips values while the predicate holds; from the first value it rejects on,
 * every value is passed downstream.
 */
class TakeWhileCollector<T>(
    @JvmField internal val downstream: FlowCollector<T>,
    @JvmField internal val stopFlag: BooleanRef,
    @JvmField internal val predicateHolder: PredicateHolder<T>
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        if (stopFlag.element) {
            downstream.emit(value)
            return
        }
        // The first rejected value is emitted too, and the flag latches, so the predicate is never
        // called again.
        if (!predicateHolder.predicate(value)) {
            stopFlag.element = true
            downstream.emit(value)
        }
    }
}
