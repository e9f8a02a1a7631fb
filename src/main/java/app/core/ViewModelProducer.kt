/*
 * Resolves the AppViewModel on demand. Each call asks the owner for it through getViewModel and
 * passes the qualifier and the optional parameters supplier through unchanged.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

class ViewModelProducer(private val owner: ViewModelStoreOwner, private val qualifier: org.koin.core.qualifier.Qualifier?, private val parameters: (() -> ParametersHolder)?) : Lambda<ViewModel>(0), () -> ViewModel {

    override operator fun invoke(): ViewModel =
        owner.getViewModel(AppViewModel::class, qualifier, parameters)
}
