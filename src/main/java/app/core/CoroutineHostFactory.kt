/*
 * Builds a CoroutineHost from three dependencies resolved from a Scope and ignores the supplied
 * parameters; the companion exposes one shared factory instance.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

class CoroutineHostFactory internal constructor() : LambdaBase<CoroutineHost>(2),
    BinaryFunction<Scope, ParametersHolder, CoroutineHost> {

    /**
     * Each call resolves OceanSdk, BlacklistSettings and IdUrlBuilder with no qualifier and passes
     * them in that order, so every invocation creates a new host.
     */
    override fun invoke(scopeParam: Scope, parametersHolder: ParametersHolder) = CoroutineHost(
        scopeParam.get<OceanSdk>(OceanSdk::class, null, null),
        scopeParam.get<BlacklistSettings>(BlacklistSettings::class, null, null),
        scopeParam.get<IdUrlBuilder>(IdUrlBuilder::class, null, null)
    )

    companion object {
        @JvmField
        val instance = CoroutineHostFactory()
    }
}
