package app.core

/** A presenter registered for its view, as [TaskHandle] extends it. */
typealias Registration<V> = LifecycleListener<V>

/** A presenter base that holds its subscriptions, as [BiometricPreferenceHandler] extends it. */
typealias DisposableHost<V> = BasePresenter<V>
