/*
 * Shared factory that builds a DeactivationPresenter from the OceanSdk held in the given scope.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

class OceanSdkWrapperFactory internal constructor() : BinaryFunction<Scope, ParametersHolder, DeactivationPresenter> {

    companion object {
        @JvmField
        val instance: OceanSdkWrapperFactory = OceanSdkWrapperFactory()
    }

    override fun invoke(p1: Scope, p2: ParametersHolder): DeactivationPresenter {
        // The parameters argument is ignored; the scope lookup passes null for both remaining
        // arguments.
        return DeactivationPresenter(p1.get(OceanSdk::class, null, null) as OceanSdk)
    }
}
