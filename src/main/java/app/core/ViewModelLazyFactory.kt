package app.core

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Each invoke resolves BiometricAuthViewModel for storeOwner, passing parametersFactory on without
 * calling it.
 */
internal class ViewModelLazyFactory(
    private val storeOwner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parametersFactory: ParametersDefinition?
) : () -> BiometricAuthViewModel {

    override fun invoke(): BiometricAuthViewModel {
        val facade = resolveViewModel(storeOwner, BiometricAuthViewModel::class, qualifier, parametersFactory)
        return facade
    }
}
