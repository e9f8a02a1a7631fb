/*
 * Combines two upstream flows by handing both, a null-array factory and a CollectorLambda bound to
 * this, to combineFlows.
 */
package app.core

class CombinedFlow2
    (internal val flow1: Flow1<Any?>, internal val flow2: Flow1<Any?>, internal val transform: FlowTransform3) : Flow1<Any?> {
    override suspend fun collect(collector: Emitter2<Any?>) {
        combineFlows(collector, arrayOf<Flow1<Any?>>(flow1, flow2), nullArrayFactory(), CollectorLambda(null, this))
    }
}
