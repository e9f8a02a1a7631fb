package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Each invoke resolves BiometricAuthViewModel for storeOwner, passing parametersFactory on without
 * calling it.
 */
private class ViewModelLazyFactory(
    private val storeOwner: ViewModelStoreOwner,
    private val qualifier: Any?,
    private val parametersFactory: () -> Any?
) : () -> ViewModel {

    override fun invoke(): ViewModel {
        val facade = resolveViewModel(storeOwner, BiometricAuthViewModel::class, qualifier, parametersFactory)
        return facade
    }
}
