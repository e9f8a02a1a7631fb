package app.core

/** The presenter as the fragment bases name it: the screens' Presenter. */
typealias MvpPresenter<V> = LifecycleListener<V>
