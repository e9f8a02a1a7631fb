package app.core

class InstanceHolderAction internal constructor() : LambdaBase<DanskeIdApi>(2),
    BinaryFunction<Scope, ParametersHolder, DanskeIdApi> {

    /**
     * Ignores the parameters and builds the API from the scope's ApiClient on each invocation.
     */
    override fun invoke(applicationScope: Scope, parametersHolder: ParametersHolder): DanskeIdApi =
        applicationScope.get<ApiClient>(ApiClient::class, null, null).create(
            DanskeIdApi::class.java
        )

    companion object {
        @JvmField
        val instance = InstanceHolderAction()
    }
}
