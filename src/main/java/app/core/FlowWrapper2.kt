/*
 * Collects the delegate into the collector and then runs the transform as a completion action. If
 * collection throws, the error emitter, the transform and the cause go to
 * EmitterOps.invokeWithCause, and the same error is then rethrown.
 */
package app.core

import kotlin.coroutines.coroutineContext

class FlowWrapper2(private val delegate: Collectable, private val transform: FlowTransform3) : Collectable {
    override suspend fun collect(collector: Emitter2<Any?>) {
        try {
            delegate.collect(collector)
        } catch (e: Throwable) {
            EmitterOps.invokeWithCause(ErrorEmitter(e), transform, e)
            throw e
        }
        // On normal completion the action runs once with a null cause.
        val emitter = ContextEmitter(collector, coroutineContext)
        try {
            transform(emitter, null)
        } finally {
            emitter.release()
        }
    }
}
