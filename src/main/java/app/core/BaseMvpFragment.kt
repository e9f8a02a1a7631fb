package app.core

import android.os.Bundle
import androidx.fragment.app.Fragment

typealias MvpPresenter<V> = LifecycleListener<V>

/**
 * A fragment that is the view of a presenter: the presenter is made by [createPresenter] when the
 * fragment is created and is handed the fragment as its view.
 */
abstract class BaseMvpFragment<V : View2, P : MvpPresenter<V>> : Fragment() {

    protected lateinit var presenter: P
        private set

    abstract fun createPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
        @Suppress("UNCHECKED_CAST")
        presenter.onValue(this as V)
    }
}
