/*
 * Each collect opens a new channel subscription and passes it to SuspendRunner.forwardAll.
 */
package app.core

class SourceFlow2(private val channel: SubscriptionSource) : Flow1<Any?> {
    override suspend fun collect(collector: Emitter2<Any?>) = SuspendRunner.forwardAll(collector, channel.subscribe())
}
