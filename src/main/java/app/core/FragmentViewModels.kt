/*
 * Fragment extensions that resolve a ViewModel owned by the hosting activity through
 * resolveViewModel; the lazy variants defer that lookup until first access.
 */
package app.core

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

inline fun <reified T : ViewModel> Fragment.lazyViewModel(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null
): LazyHolder<T> {
    // SYNCHRONIZED makes the first access resolve the view model once, even when several threads
    // reach it together.
    return lazy(LazyThreadSafetyMode.SYNCHRONIZED) { viewModel<T>(qualifier, parameters) }
}

inline fun <reified T : ViewModel> Fragment.viewModel(
    qualifier: Qualifier? = null,
    noinline parameters: (() -> ParametersHolder)? = null
): T {
    // Reified T lets the KClass be taken from the call site's type argument.
    return viewModelFromOwner(T::class, qualifier, parameters)
}

fun <T : ViewModel> Fragment.viewModelFromOwner(
    kClass: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null
): T {
    val koinInstance = koinOf()
    // requireActivity throws IllegalStateException when the fragment is not attached, so
    // resolution must happen after attach.
    val activityOwner = requireActivity()
    val provider = resolveViewModel(activityOwner, kClass, qualifier, parameters)
    return provider
}

fun <T : ViewModel> Fragment.lazyViewModelOf(
    kClass: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null
): LazyHolder<T> {
    return lazy(
        LazyThreadSafetyMode.SYNCHRONIZED
    ) { viewModelFromOwner(kClass, qualifier, parameters) }
}
