/*
 * Collecting hands this flow's sources to CoroutineUtils.combineAll, with a null-array factory and
 * a CombineEmitter built around this instance.
 */
package app.core

class CombinedFlow3(
    private val flows: Array<ValueFlow>,
    internal val transform: FlowTransform
) : ValueFlow {
    override suspend fun collect(collector: Flow2<Any?>) {
        CoroutineUtils.combineAll(
            collector,
            flows,
            ArrayFactories.nullArrayFactory(),
            CombineEmitter(null, this)
        )
    }
}
