/*
 * Java-friendly entry points that resolve a ViewModel of class c from owner through
 * resolveViewModel, either immediately or lazily.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object ViewModelHelper {


    @JvmStatic
    @JvmOverloads
    fun <T : ViewModel> getViewModelWithInitializer(
        owner: ViewModelStoreOwner,
        c: Class<T>,
        qualifier: Qualifier? = null,
        parametersFactory: (() -> ParametersHolder)? = null
    ): T {
        return resolveViewModel(owner, c.kotlin, qualifier, parametersFactory)
    }


    @JvmStatic
    @JvmOverloads
    fun <T : ViewModel> lazyViewModelWithInitializer(
        owner: ViewModelStoreOwner,
        c: Class<T>,
        qualifier: Qualifier? = null,
        parametersFactory: (() -> ParametersHolder)? = null
    ): Lazy<T> {
        // Resolution waits until first access and is not synchronized, so the Lazy should be read
        // from one thread; the arguments are captured now.
        return lazy(LazyThreadSafetyMode.NONE) { resolveViewModel(owner, c.kotlin, qualifier, parametersFactory) }
    }


}
