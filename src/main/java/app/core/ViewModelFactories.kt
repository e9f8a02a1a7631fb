/*
 * Extension that gives a ViewModelProvider.Factory backed by this Koin scope and the given
 * parameters.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope

fun <T : ViewModel> Scope.viewModelFactory(params: ViewModelParams<T>): ViewModelProvider.Factory =
    ViewModelProviderFactory(this, params)
