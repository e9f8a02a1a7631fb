/*
 * Reads flowSource in order and forwards each value's transformed receiver into this bridge before
 * taking the next value.
 */
package app.core

internal suspend fun ChannelBridge.collectFlow(
    flowSource: ChannelReceiver<Any?>,
    transform: suspend (Any?) -> ChannelReceiver<Any?>,
) {
    val iterator = flowSource.iterator()
    while (iterator.hasNext()) {
        val value = iterator.next()
        val replacement = transform(value)
        SuspendFunctions.toChannel(replacement, this)
    }
}
