package app.core

/**
 * The country selection screen as its presenter and its click handlers see it: refresh takes the
 * flow one step back, ready takes it on.
 */
interface CountrySelectView : View2 {
    fun onRefresh()

    fun onReady()
}

/** The view that ChangeListener, the country screen's presenter, drives. */
typealias ChangeEvent = CountrySelectView

/** A presenter fixed to one kind of view, as ChangeListener names it. */
typealias EventObserver<V> = LifecycleListener<V>

/** The base of the presenters that keep their subscriptions in disposables. */
typealias RxBase<V> = BasePresenter<V>
