package app.core

// The names under which the module holders build a module from its declaration; each is
// createConfig with the builder's defaults (not created at start, no override).
fun createChannelBuilder(configure: ChannelBuilder.() -> Unit): ChannelBuilder = createConfig(block = configure)

fun newChannelBuilder(config: ChannelBuilder.() -> Unit): ChannelBuilder = createConfig(block = config)

fun channelBuilder(registrar: ChannelBuilder.() -> Unit): ChannelBuilder = createConfig(block = registrar)

fun createConfig(mode: ChannelBuilder.() -> Unit): ChannelBuilder = createConfig(block = mode)

fun createShared(mode: ChannelBuilder.() -> Unit): ChannelBuilder = createConfig(block = mode)
