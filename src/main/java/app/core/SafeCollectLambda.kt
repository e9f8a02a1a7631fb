package app.core

import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Collects [flow] with a collector that may stop the collection early by throwing an
 * [AbortFlowException]; such an exception is checked to belong to that collector.
 */
internal suspend inline fun <T> SafeCollectLambda(
  scope: Emitter2<Any?>,
  flow: Flow<T>,
  action: FlowTransform3<T, Unit>,
) {
  val wrapperCollector = AbortingCollector2<Unit>(action, scope)
  try {
    flow.collect(wrapperCollector)
  } catch (e: AbortFlowException) {
    // An abort ends collection quietly only after it is checked against wrapperCollector.
    FlowExceptions.checkOwnership(e, wrapperCollector)
  }
}
