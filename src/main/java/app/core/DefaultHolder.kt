/*
 * Holds one ChannelBuilder built with DefaultChannelConfig when the file is initialized, and
 * returns that same instance on every call.
 */
package app.core

private val instance: ChannelBuilder = newChannelBuilder(config = DefaultChannelConfig)

fun getInstance() : ChannelBuilder {
    return instance
}
