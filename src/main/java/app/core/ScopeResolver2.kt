/*
 * Each invoke repeats the scope lookup with the same stored qualifier and parameters and returns
 * whatever scope.get yields.
 */
package app.core

/**
 * Resolves [ScopedComponent] from [scope].
 */
class ScopeResolver2(
	private val scope: Scope,
	private val qualifier: Qualifier?,
	private val parameters: ParametersDefinition,
) : Function0<Any?> {
	override fun invoke(): Any? = scope.get(ScopedComponent::class, qualifier, parameters)

}
