/*
 * Registers one definition in the receiver's root scope: InjectedService bound to
 * OceanSdkFactory2, with kind DEFAULT, no extra types and DefinitionOptions(false, false).
 * Invoking the object runs installModule.
 */
package app.core

object Bootstrap : Function1<ScopeReceiver, Unit> {


    override fun invoke(p1: ScopeReceiver) {
        installModule(p1)
    }

    fun installModule(scope: ScopeReceiver) {
        val rootScope = scope.rootScope
        rootScope.save(
                Definition(
                        rootScope,
                        InjectedService::class,
                        null,
                        OceanSdkFactory2,
                        DefinitionKind.DEFAULT,
                        emptyList(),
                        DefinitionOptions(false, false)
                )
        )
    }
}
