/*
 * Flow decorator: collect wraps the downstream collector in a TransformingEmitter carrying the
 * transform, collects upstream with it and returns the suspension marker or Unit; snapshot passes
 * through upstream's list unchanged.
 */
package app.core

import kotlin.coroutines.Continuation

class TransformedFlow<T>(
    private val upstream: SnapshotFlow<T>,
    private val transform: Function2<Emitter2<T>, Continuation<Unit>?, Any?>
) : SnapshotFlow<T> {

    override fun collect(collector: Emitter2<T>, continuation: Continuation<Unit>): Any? {
        val o = upstream.collect(TransformingEmitter(collector, transform), continuation)
        return if (o == CoroutineSingletons2.coroutineSuspended()) o else Unit
    }

    override val snapshot: List<T>
        get() = upstream.snapshot
}
