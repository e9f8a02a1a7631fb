/*
 * Emitter that forwards a value to the upstream emitter only when the predicate's transform
 * returns true for it.
 */
package app.core

internal class ConditionalFlow<T>(
    private val upstream: Emitter2<T>,
    private val predicate: CollectingFlow2<T>
) : Emitter2<T> {
    override suspend fun emit(value: T) {
        if (predicate.transform(value)) upstream.emit(value)
    }
}
