package app.core

/**
 * The modules of the application's container.
 */
object Appenders {
    fun appenders(): List<ChannelBuilder> = listOf(
        containerModule(DependencyModule),
        DefaultPolicyHolder.defaultPolicy,
        createConfig(block = ModuleInitializer)
    )
}
