package app.core

class EmitAdapter(private val emitter: ChannelBridge) : Emitter2<Any?> {
  override suspend fun emit(value: Any?) {
    // Null is replaced by the Symbols.NULL marker before it is sent.
    emitter.outputChannel.send(value ?: Symbols.NULL)
  }
}
