/*
 * On a login failure, logs the error and leaves an AppDynamics breadcrumb. The breadcrumb joins
 * the deactivation reason name and the message. Then the presenter refreshes enrollment.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason

class LoginFailureHandler(private val presenter: EnrollmentPresenter) : (Throwable) -> Unit {
    fun onLoginFailure(e: Throwable) {
        Log2.error(e)

        val message = String.format(StringTable.get(16932), DeactivationReason.SPLASH_VIEW_HANDLE_LOGIN.name, e.message)
        AppDynamicsReporter.leaveBreadcrumb(message)

        presenter.refreshEnrollment()
    }

    override fun invoke(throwable: Throwable) {
        onLoginFailure(throwable)
    }
}
