package app.core

import io.reactivex.disposables.CompositeDisposable

/** A screen that a presenter drives. */
interface View2

/**
 * A presenter as the screens hold it: [attach] and [detach] follow the screen's start and stop,
 * [onValue] hands it the view.
 */
interface LifecycleListener<V : View2> {
    fun attach()
    fun detach()

    @Deprecated("The view is dropped by detach")
    fun onFlagChanged(enabled: Boolean)

    fun onValue(value: V)
    fun onStart()
    fun onStop()
}

typealias Presenter<V> = LifecycleListener<V>

/**
 * Base of the screens' presenters: keeps the attached view, which [withView] hands to an action
 * (as its receiver and its argument), and the subscriptions, which [onCleared] drops.
 */
abstract class BasePresenter<V : View2> : Presenter<V> {

    protected val disposables = CompositeDisposable()

    private var view: V? = null

    /** Runs [action] on the attached view; does nothing while no view is attached. */
    fun withView(action: V.(V) -> Unit) {
        view?.let { it.action(it) }
    }

    override fun onValue(value: V) {
        view = value
    }

    @Deprecated("The view is dropped by detach")
    override fun onFlagChanged(enabled: Boolean) {
        view = null
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun attach() = onAttach()

    override fun detach() = onCleared()

    open fun onAttach() {
    }

    open fun onCleared() {
        disposables.clear()
    }
}
