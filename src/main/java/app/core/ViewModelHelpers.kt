/*
 * Resolves view models from a Scope for a ViewModelStoreOwner: viewModelOf calls ViewModelResolver
 * at once with the class as a KClass, while viewModelLazy passes a ViewModelInitializer with the
 * same arguments to LazyFactory in SYNCHRONIZED mode.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelHelpers {
    @JvmStatic
    @JvmOverloads
    fun <T: ViewModel> Scope.viewModelOf(owner: ViewModelStoreOwner, kClazz: Class<T>, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): T =
            ViewModelResolver.resolve(this, owner, kClazz.kotlin, qualifier, parameters)

    @JvmStatic
    @JvmOverloads
    fun <T: ViewModel> Scope.viewModelLazy(owner: ViewModelStoreOwner, kClazz: Class<T>, qualifier: Qualifier? = null, parameters: (() -> ParametersHolder)? = null): LazyHolder<T> =
            LazyFactory.launchTaskIn(LazyThreadSafetyMode.SYNCHRONIZED,
                    ViewModelInitializer(this, owner, kClazz, qualifier, parameters))
}
