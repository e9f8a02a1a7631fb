/*
 * Sends each emitted value to the bridge's output channel and carries null as Symbols.NULL.
 */
package app.core

class EmitAdapter(private val emitter: ChannelBridge<Any?>) : Emitter2<Any?> {
  override suspend fun emit(value: Any?) {
    emitter.getOutputChannel().send(value ?: Symbols.NULL)
  }
}
