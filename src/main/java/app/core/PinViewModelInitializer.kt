package app.core

import androidx.lifecycle.ViewModelStoreOwner

/**
 * Each invoke resolves PinVerifier2 for storeOwner, passing parametersFactory on without calling it.
 */
class PinViewModelInitializer(
    private val storeOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parametersFactory: ParametersDefinition?
) : () -> PinVerifier2 {

    override fun invoke(): PinVerifier2 =
        resolveViewModel(storeOwner, PinVerifier2::class, qualifier, parametersFactory)
}
