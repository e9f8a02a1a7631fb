/*
 * When invoked, combines every flow in transforms on ThreadPool's dispatcher through
 * CoroutineUtils.combineAll, with a TransformStep wrapping this collector.
 */
package app.core

import kotlin.jvm.functions.Function4

class TransformCollector(
    internal val transforms: Array<DataFlow>,
    internal val sink: Function4
) : suspend (Emitter2<Any?>) -> Unit {
    override suspend fun invoke(emitter: Emitter2<Any?>) {
        val dispatcher = ThreadPool.dispatcher()
        val mapped = TransformStep(this, null)
        CoroutineUtils.combineAll(emitter, transforms, dispatcher, mapped)
    }
}
