/*
 * Collects from the delegate through an EmitterWrapper that pairs the downstream emitter with
 * this.
 */
package app.core

class TransformingEmitter(
    private val delegate: Collector
) : Collector {

    override suspend fun collect(emitter: Emitter2<Any?>) {
        val wrapper = EmitterWrapper(emitter, this)
        delegate.collect(wrapper)
    }
}
