package app.core

class ScopeInjection(
    private val scope: InjectionScope,
    private val qualifier: ScopeQualifier,
    private val parameters: ParametersDefinition?
) : LambdaBase<Any>(0), () -> Any {

    override fun invoke(): Any {
        // Each invocation resolves CoroutineHost from this scope with the given qualifier and
        // parameters.
        return scope.get(
            CoroutineHost::class,
            qualifier,
            parameters
        )
    }
}
