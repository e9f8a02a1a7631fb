package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import kotlin.reflect.KClass

/**
 * The scope of the country screen (CountrySelectFragment): its presenter, the session initializer,
 * a new one on each resolution.
 */
object CountrySelectScope : (ScopeReceiver) -> Unit {

    fun register(receiver: ScopeReceiver) {
        val scope = receiver.rootScope
        val options = DefinitionOptions(false, false)
        val secondaryTypes = emptyList<KClass<*>>()
        scope.save(ComponentDefinition(scope, SessionInitializer::class, null, SessionInitializerFactory, DefinitionKind.FACTORY, secondaryTypes, options))
    }

    override fun invoke(p1: ScopeReceiver) = register(p1)
}

/** Builds the session initializer around OceanSdk, resolved without qualifier. */
object SessionInitializerFactory : BinaryFunction<Scope, ParametersHolder, SessionInitializer> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SessionInitializer =
        SessionInitializer(p1.get(OceanSdk::class, null, null))
}
