/*
 * Fixes all four buffer flags inherited from StateOwner to true, so every buffer-full and
 * buffer-empty check reports true regardless of contents.
 */
package app.core

internal open class UnboundedStateOwner<E>(onUndeliveredElement: ((E) -> Unit)?) : StateOwner<E>(onUndeliveredElement) {
    final override val isBufferFull: Boolean
        get() = true
    final override val isBufferEmpty: Boolean
        get() = true
    final override val isBufferAlwaysFull: Boolean
        get() = true
    final override val isBufferAlwaysEmpty: Boolean
        get() = true

}
