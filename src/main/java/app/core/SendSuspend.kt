package app.core

// Runs the source's block in this scope, handing it the given collector.
internal suspend fun WorkScope.sendSuspend(input: Flow2<Any?>, owner: ScopedSource) {
    // This function finishes only when the block returns. Nothing is caught here.
    owner.block(this, input)
}
