package app.core

/**
 * The modules of the application's container; [scope] holds DependencyModule's.
 */
object Appenders {
    fun appenders(): List<ChannelBuilder> = listOf(
        containerModule(scope),
        DefaultPolicyHolder.defaultPolicy,
        createConfig(block = ModuleInitializer),
        createConfig(block = ScreenShower)
    )
}
