package app.core

/**
 * Adapts a suspending lambda to ValueCollector, passing each value straight through.
 */
class SuspendingCollector(private val action: suspend (CollectedValue) -> Unit) : ValueCollector {
    override suspend fun emit(value: CollectedValue) {
        action(value)
    }
}
