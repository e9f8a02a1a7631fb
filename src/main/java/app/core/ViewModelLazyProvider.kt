/*
 * Each invocation resolves an AppViewModel for owner through resolveViewModel with the stored
 * qualifier. The parameters lambda is passed along and is not called here.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.core.qualifier.Qualifier

class ViewModelLazyProvider(private val owner: ViewModelStoreOwner, private val qualifier: Qualifier,
                             private val parameters: () -> Any?) : () -> ViewModel {
    override fun invoke(): ViewModel {
        return resolveViewModel(
            owner,
            AppViewModel::class,
            qualifier,
            parameters
        )
    }
}
