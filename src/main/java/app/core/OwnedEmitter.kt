/*
 * Emits each value by passing it and the delegate to the owner's transform.
 */
package app.core

class OwnedEmitter<T>(private val owner: ChannelCoroutine<*>, private val delegate: Emitter2<T>) : Emitter2<T> {

    override suspend fun emit(value: T) {
        owner.transform.collectFrom(delegate, value)
    }
}
