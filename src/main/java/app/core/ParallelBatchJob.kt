/*
 * Passes this emitter, the stages, an array factory and the action wrapped in BatchInvokeLambda to
 * CoroutineUtils.combineFlows.
 */
package app.core

suspend fun <P1, P2, P3, P4, P5, P6, P7, R> Emitter2<Any?>.parallelBatch(stages: Array<Stage>, action: SevenArgFunction<P1, P2, P3, P4, P5, P6, P7, R>) {
    val arrayFactory = ArrayFactories.arrayFactory()
    val batch = BatchInvokeLambda(action)
    CoroutineUtils.combineFlows(this, stages, arrayFactory, batch)
}
