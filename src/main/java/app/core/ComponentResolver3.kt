package app.core

import android.content.ComponentCallbacks

/**
 * Resolves [PushOtpCallbacks] from the root scope reached through [owner].
 */
class ComponentResolver3(
	private val owner: ComponentCallbacks, private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition,
) : Function0<Any> {
	override fun invoke(): Any {
		val koin = owner.koinOf()

		// Lookup always goes to the root scope of the container found from owner.
		return koin.scopeRegistry.rootScope.get(PushOtpCallbacks::class, qualifier, parameters)
	}

}
