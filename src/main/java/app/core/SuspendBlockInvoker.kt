/*
 * Treats each emitted value as a flow and collects it into the wrapped collector, which flattens
 * nested flows in order.
 */
package app.core

class SuspendBlockInvoker(private val block: Emitter2<Any?>) : Emitter2<Any?> {
    override suspend fun emit(value: Any?) {
        (value as Flow<Any?>).collect(block)
    }
}
