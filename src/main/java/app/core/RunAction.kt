package app.core

public suspend fun ChannelBridge.runAction(action: BinaryFunction<ChannelBridge, Any?, Any?>) {
    action.invoke(this, outputChannel)
    // The action runs first; this call then suspends in awaitClose rather than returning.
    awaitClose()
}
