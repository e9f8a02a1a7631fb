/*
 * Registers dependency bindings on a ChannelBuilder. It can be passed anywhere a (ChannelBuilder)
 * -> Unit is expected. It adds a named NoOpBinding for MainActivity3 and factory definitions for
 * BiometricAuthViewModel, BlacklistPresenter and LoginViewModel. Each definition is recorded in
 * two places: on the channel's root and in ModuleRegistry.
 */
package app.core

import org.koin.core.qualifier.TypeQualifier

object ModuleInitializer: (ChannelBuilder) -> Unit {
    override fun invoke(builder: ChannelBuilder) = registerModules(builder)

    fun registerModules(channel: ChannelBuilder) {
        channel.addNamed(TypeQualifier(MainActivity3::class),NoOpBinding)

        val biometricFactory=OceanServiceFactory
        val biometricRoot=channel.getRoot()
        // A null qualifier and the FACTORY kind are used here, and the same arguments are repeated
        // for all three definitions.
        val biometricDefinition=ComponentDefinition(biometricRoot,BiometricAuthViewModel::class,null,biometricFactory,DefinitionKind.FACTORY,emptyList(),channel.buildOptions(false))
        biometricRoot.registerDefinition(biometricDefinition)
        // The definition is registered on the root first and then in the global registry, so both
        // hold the same instance.
        ModuleRegistry.register(biometricDefinition)

        val blacklistFactory=ComponentsFactory
        val blacklistRoot=channel.getRoot()
        val blacklistDefinition=ComponentDefinition(blacklistRoot,BlacklistPresenter::class,null,blacklistFactory,DefinitionKind.FACTORY,emptyList(),channel.buildOptions(false))
        blacklistRoot.registerDefinition(blacklistDefinition)
        ModuleRegistry.register(blacklistDefinition)

        val loginFactory=OceanSdkDefinition
        val loginRoot=channel.getRoot()
        val loginDefinition=ComponentDefinition(loginRoot,LoginViewModel::class,null,loginFactory,DefinitionKind.FACTORY,emptyList(),channel.buildOptions(false))
        loginRoot.registerDefinition(loginDefinition)
        ModuleRegistry.register(loginDefinition)
    }
}
