/*
 * Sends each emitted value into a ChannelBridge, replacing null with Symbols.NULL, and returns the
 * suspension marker or Unit.
 */
package app.core

import kotlin.coroutines.Continuation

class EmitCollector(private val channel: ChannelBridge) : Emitter2<Any?> {
    override fun emit(value: Any?, continuation: Continuation<Unit>): Any? {
        val result = channel.send(value ?: Symbols.NULL, continuation)
        return if (result == CoroutineSingletons2.coroutineSuspended()) result else Unit
    }
}
