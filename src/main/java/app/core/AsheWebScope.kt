package app.core

import kotlin.reflect.KClass

/**
 * The scope of the bank-login web screen (AsheWebFragment): its presenter, a new one on each
 * resolution.
 */
object AsheWebScope : (ScopeReceiver) -> Unit {

    fun register(receiver: ScopeReceiver) {
        val scope = receiver.rootScope
        val options = DefinitionOptions(false, false)
        val secondaryTypes = emptyList<KClass<*>>()
        scope.save(ComponentDefinition(scope, CoroutineHost::class, null, CoroutineHostFactory.instance, DefinitionKind.FACTORY, secondaryTypes, options))
    }

    override fun invoke(p1: ScopeReceiver) = register(p1)
}
