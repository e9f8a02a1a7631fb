/*
 * Captures the qualifier, store owner and parameters; each call passes them to resolveViewModel,
 * requesting ViewModel::class.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelResolver(
    private val qualifier: Qualifier,
    private val storeOwner: ViewModelStoreOwner,
    private val parameters: ParametersHolder,
    private val parametersProducer: () -> ParametersHolder
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        resolveViewModel(qualifier, storeOwner, ViewModel::class, parameters, parametersProducer)
}
