/*
 * Deferred factory that, on each invoke, asks resolveViewModel for the BlacklistPresenter class on
 * the given ViewModelStoreOwner, passing the qualifier and parameters through.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier

internal class ViewModelFactory(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Function0<ViewModel> {

    override fun invoke(): ViewModel {
        return resolveViewModel(
            owner,
            BlacklistPresenter::class,
            qualifier,
            parameters
        )
    }
}
