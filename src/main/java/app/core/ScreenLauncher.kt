/*
 * When invoked with a scope receiver, registers one factory-kind component definition for
 * OtpPresenter in that scope's registry. The definition uses ScreenTransition.FACTORY, an empty
 * list and DefinitionOptions with both flags false.
 */
package app.core

class ScreenLauncher internal constructor() : (ScopeReceiver) -> Unit {

    override fun invoke(scope: ScopeReceiver) {
        val registry = scope.registry()
        registry.save(
            ComponentDefinition(
                registry,
                OtpPresenter::class,
                null,
                ScreenTransition.FACTORY,
                DefinitionKind.FACTORY,
                emptyList(),
                DefinitionOptions(false, false)
            )
        )
    }

    companion object {
        val SCREEN_LAUNCHER = ScreenLauncher()
    }
}
