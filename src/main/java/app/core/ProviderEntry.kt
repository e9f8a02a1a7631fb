package app.core

// The SDK's Koin module definitions, as ProviderRegistry lists them.
typealias ProviderEntry = ChannelBuilder
