package app.core

class InstanceHolderAction internal constructor() : LambdaBase<IdentityApi>(2),
    BinaryFunction<Scope, ParametersHolder, IdentityApi> {

    /**
     * Ignores the parameters and builds the API from the scope's ApiClient on each invocation.
     */
    override fun invoke(applicationScope: Scope, parametersHolder: ParametersHolder): IdentityApi =
        applicationScope.get<ApiClient>(ApiClient::class, null, null).create(
            IdentityApi::class.java
        )

    companion object {
        @JvmField
        val instance = InstanceHolderAction()
    }
}
