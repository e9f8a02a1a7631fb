/*
 * A Flow2 whose emit passes each value, together with upstream, to holder.context.process.
 */
package app.core

class WrappedFlow(
    private val upstream: Flow2,
    private val holder: CollectorWrapper,
) : Flow2 {
    suspend override fun emit(value: Any?) {
        holder.context.process(upstream, value)
    }
}
