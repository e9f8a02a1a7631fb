package app.core

/**
 * Creates the array factory and batch wrapper once, then passes both to combineFlows.
 */
suspend fun Emitter2.parallelBatch(stages: Array<Stage>, action: SevenArgFunction) {
    val arrayFactory = ArrayFactories.arrayFactory()
    val batch = BatchInvokeLambda(action)
    CoroutineUtils.combineFlows(this, stages, arrayFactory, batch)
}
