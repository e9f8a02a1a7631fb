/*
 * Passes each emitted value, together with the upstream emitter, to transform on the holder's
 * context.
 */
package app.core

class DelegatingCollector(
    private val upstream: Emitter2<*>,
    private val holder: ContextWrappedFlow
) : Emitter2<Any?> {

    override suspend fun emitDirect(value: Any?) {
        val context = holder.context
        context.transform(upstream, value)
    }
}
