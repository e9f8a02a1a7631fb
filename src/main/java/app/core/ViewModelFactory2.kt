/*
 * A zero-argument factory that resolves a QrVerificationViewModel for the given store owner
 * through resolveViewModel, passing along the optional qualifier and parameter definition.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier

class ViewModelFactory2(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : LambdaBase<ViewModel>(0), () -> ViewModel {
    override fun invoke(): ViewModel {
        return resolveViewModel(
            owner,
            QrVerificationViewModel::class,
            qualifier,
            parameters
        )
    }
}
