package app.core

public suspend fun ChannelBridge.collectThrottled(receiver: ChannelReceiver, predicate: suspend (Any?) -> Boolean) {
    val iterator = receiver.iterator()
    while (iterator.hasNext()) {
        val element = iterator.next()
        // Elements failing the predicate are dropped; send may suspend per kept element.
        if (predicate(element)) {
            this.send(element)
        }
    }
}
