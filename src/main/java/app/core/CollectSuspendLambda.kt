/*
 * Combines the given sources through CoroutineUtils.combineAll and emits the transform's result
 * for each combined set of values.
 */
package app.core

internal suspend fun Emitter2<Any?>.collectDeferreds(
    vararg deferreds: FlowSource,
    transform: CombineTransform,
) = CoroutineUtils.combineAll(this, deferreds, bhmwl.cxsft()) { values ->
    emit(transform.invoke(values))
}
