package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import kotlin.reflect.KClass

/** The Koin view model of [clazz] held by [owner] (created through Koin's factory on first use). */
internal fun <T : ViewModel> resolveViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): T {
    val parameter = ViewModelParameter(clazz, qualifier, null, parameters, owner, null)
    val factory = GlobalContext.get().scopeRegistry.rootScope.pickFactory(parameter)
    return ViewModelProvider(owner, factory)[clazz.java]
}
