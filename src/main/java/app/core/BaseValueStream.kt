/*
 * Base for streams that wrap each collector in a SafeEmitter bound to the caller's coroutine
 * context, run the subclass's collectImpl with it, then release it even when collection fails.
 */
package app.core

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.InternalCoroutinesApi

@FlowPreview
abstract class BaseValueStream<T> : ValueStream<T>, ValueSource<T> {
    @InternalCoroutinesApi
    suspend override fun collect(collector: Emitter2<in T>) {
        val safeEmitter = SafeEmitter(collector, coroutineContext)
        try {
            collectImpl(safeEmitter)
        } finally {
            safeEmitter.release()
        }
    }

    abstract suspend fun collectImpl(collector: Emitter2<in T>)
}
