package app.core

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

/**
 * Holds a screen's presenter: made once from createPresenter on first use, and handed this
 * fragment as its view when the fragment's view is created.
 */
abstract class BaseMvpFragment<V : View2, P : MvpPresenter<V>> : Fragment() {

    private var _presenter: P? = null

    val presenter: P
        get() = _presenter ?: createPresenter().also { _presenter = it }

    abstract fun createPresenter(): P

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        @Suppress("UNCHECKED_CAST")
        presenter.onValue(this as V)
    }
}
