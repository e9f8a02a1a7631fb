package app.core

/**
 * Shared instance, created once with the default configuration.
 */
public val sharedConfig: ChannelBuilder = createChannelBuilder(configure = DefaultChannelConfiguration)
