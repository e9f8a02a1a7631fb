package app.core

import retrofit2.Retrofit

class InstanceHolderAction internal constructor() : LambdaBase<DanskeIdApi>(2),
    BinaryFunction<Scope, ParametersHolder, DanskeIdApi> {

    /**
     * Ignores the parameters and builds the API from the scope's Retrofit on each invocation.
     */
    override fun invoke(applicationScope: Scope, parametersHolder: ParametersHolder): DanskeIdApi =
        applicationScope.get<Retrofit>(Retrofit::class, null, null).create(
            DanskeIdApi::class.java
        )

    companion object {
        @JvmField
        val instance = InstanceHolderAction()
    }
}
