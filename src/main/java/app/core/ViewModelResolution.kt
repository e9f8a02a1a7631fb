package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.pickFactory
import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

/**
 * Resolves [clazz] from the container's root scope and keeps it in [owner]'s ViewModelStore, so the
 * owner gets one instance until it is cleared.
 */
fun <T : ViewModel> resolveViewModel(
    owner: ViewModelStoreOwner,
    clazz: KClass<T>,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): T {
    val viewModelParameters = ViewModelParameter(clazz, qualifier, null, parameters, owner, null)
    val factory = GlobalContext.get().scopeRegistry.rootScope.pickFactory(viewModelParameters)
    val provider = ViewModelProvider(owner, factory)
    return if (qualifier != null) provider.get(qualifier.value, clazz.java) else provider.get(clazz.java)
}
