/*
 * Two-argument factory that builds a SessionPolicyImpl from the app context, OceanSdk and
 * DeepLinkController resolved from the scope.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

class SdkViewModelFactory internal constructor() : Function2<Scope, ParametersHolder, ReceiveChannelState> {
    /** Builds the session policy from the scope's dependencies. */
    override fun invoke(scope: Scope, params: ParametersHolder): ReceiveChannelState {
        return SessionPolicyImpl(
            ContextProvider.getAppContext(scope),
            scope.get(OceanSdk::class, null, null),
            scope.get(DeepLinkController::class, null, null)
        )
    }

    companion object {
        /**
         * JvmField exposes instance as a plain static field for Java callers.
         */
        @JvmField
        val instance: SdkViewModelFactory = SdkViewModelFactory()
    }
}
