package app.core

// What the OTP screens and their presenters work with.

/** The presenter lifecycle under the name [LoadingPresenter] implements it. */
typealias PresenterLifecycle<V> = LifecycleListener<V>

/** Where a shown OTP request came from: a push, the 4000 ms poll, or a fetch on request. */
enum class RequestSource {
    PUSH,
    POLL,
    MANUAL
}

/** The presenter lifecycle under the name the OTP approval presenter's contract extends it. */
typealias ViewCallback<V> = LifecycleListener<V>
