/*
 * Gives view-binding fragments a DefaultPresenter and makes each fragment its own View2.
 */
package app.core

import androidx.viewbinding.ViewBinding

/**
 * Base fragment
 */
abstract class BaseViewBindingFragment<B : ViewBinding> :
    MvpFragment<B, View2, Presenter<View2>>(), View2 {

    override fun createPresenter(): Presenter<View2> = DefaultPresenter()
}
