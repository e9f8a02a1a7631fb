package app.core

// What the OTP screens and their presenters work with.

/** A screen that shows a loading indicator while its presenter's requests run. */
interface EnrollmentListener2 : View2 {
    fun showLoading()
    fun hideLoading()
}

/** The screens that [LoadingPresenter] drives: they show and hide the loading indicator. */
typealias LoadingView = EnrollmentListener2

/** The presenter lifecycle under the name [LoadingPresenter] implements it. */
typealias PresenterLifecycle<V> = LifecycleListener<V>

/** Where a shown OTP request came from: a push, the 4000 ms poll, or a fetch on request. */
enum class RequestSource {
    PUSH,
    POLL,
    MANUAL
}
