/*
 * Suspend lambda that collects the owning ChannelFlow2 into whatever FlowCollector it is invoked
 * with.
 */
package app.core

import kotlinx.coroutines.flow.FlowCollector

class ObservedCollector internal constructor(internal val owner: ChannelFlow2) :
    suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        owner.collectTo(collector)
    }
}
