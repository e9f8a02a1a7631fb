/*
 * Extension helpers that build a ViewModelProvider for a Fragment from the params and then fetch
 * the ViewModel for the params' class. When the params carry a key, the ViewModel is stored under
 * that key's string form.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

fun <T : ViewModel> Fragment.createProvider(params: ViewModelParams<T>) =
    ViewModelProvider(params.store, ViewModelFactories.viewModelFactory(this, params))

fun <T : ViewModel> ViewModelProvider.getViewModel(params: ViewModelParams<T>): T {
    val c = params.kClass.java
    return resolveViewModel(params, params.key, c)
}

fun <T : ViewModel> ViewModelProvider.resolveViewModel(params: ViewModelParams<T>, key: ViewModelKey?, c: Class<T>): T {
    return when {
        // getViewModel passes params.key as key, so the provider's key is that key's toString().
        params.key != null -> this[key.toString(), c]
        else -> this[c]
    }
}
