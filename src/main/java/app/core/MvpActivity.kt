package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The MVP base of the session screens ([MvpSessionActivity]): the screen's presenter comes from
 * [createPresenter] once and gets the screen as its view on create; the session base attaches it on
 * start and detaches it when it releases its resources.
 */
abstract class MvpActivity<V : View2, P : Presenter<V>> : AppCompatActivity() {

    val presenter: P by lazy { createPresenter() }

    abstract fun createPresenter(): P

    @Suppress("UNCHECKED_CAST")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.onValue(this as V)
    }
}
