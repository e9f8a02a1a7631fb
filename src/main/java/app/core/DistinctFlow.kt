/*
 * Wraps an upstream Flow and drops repeated values as judged by keySelector and areEquivalent.
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi

class DistinctFlow<T>(
    private val upstream: Flow<T>,
    @JvmField val keySelector: (T) -> Any?,
    @JvmField val areEquivalent: (Any?, Any?) -> Boolean
) : Flow<T> {


    @InternalCoroutinesApi
    override suspend fun collect(collector: Emitter2<T>) {
        // Each collect call gets fresh state seeded with Symbols.NULL, so separate collections
        // never share a previous key.
        val state = MaybeOnSuccess2<Any?>()
        state.value = Symbols.NULL
        upstream.collect(DistinctCollector(this, state, collector))
    }

}
