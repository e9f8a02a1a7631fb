/*
 * Emitter that hands each value, together with the upstream emitter, to the wrapper's transformer
 * and returns its result; collectWrapped does the same.
 */
package app.core

class GuardedCollector(private val upstream: Emitter2<Any>, private val transform: FlowWrapper): Emitter2<Any>
{
    override suspend fun emit(value: Any): Any? =
        transform.transformer(upstream, value)
    suspend fun collectWrapped(value: Any): Any? =
        transform.transformer(upstream, value)
}
