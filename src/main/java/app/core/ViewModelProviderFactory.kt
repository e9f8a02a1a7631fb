/*
 * ViewModelProvider.Factory that ignores the requested class and asks the scope for the class,
 * qualifier and parameters named by ViewModelParams, casting the result to T unchecked.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ViewModelProviderFactory(
    private val factory: Scope,
    private val parameters: ViewModelParams
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        factory.get(
            parameters.viewModelClass(),
            parameters.qualifier(),
            parameters.parameters()
        ) as T
}
