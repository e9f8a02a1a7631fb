package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

/** The scope of the about screen ([HomeFragment]): its serial number presenter, a new one on each resolution. */
object HomeScope : (ScopeReceiver) -> Unit {
    override fun invoke(scope: ScopeReceiver) {
        val registry = scope.registry()
        registry.save(
            ComponentDefinition(
                registry,
                SerialNumberPresenter::class,
                null,
                { s: Scope, _: ParametersHolder -> SerialNumberPresenter(s.get<OceanSdk>(OceanSdk::class, null, null)) },
                DefinitionKind.FACTORY,
                emptyList(),
                DefinitionOptions(false, false)
            )
        )
    }
}
