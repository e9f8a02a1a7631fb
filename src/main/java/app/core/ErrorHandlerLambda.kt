/*
 * On a Throwable, logs it and leaves a breadcrumb built from a table format string, the
 * SPLASH_VIEW_HANDLE_LOGIN reason name and the error message. It then starts the presenter's
 * enrollment check.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason

class ErrorHandlerLambda internal constructor(private val owner: BlacklistPresenter) : Lambda<Unit>(1), Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        Logger3.logError(p1)
        AppDynamicsReporter.leaveBreadcrumb(String.format(StringTable.get(17106), DeactivationReason.SPLASH_VIEW_HANDLE_LOGIN.name, p1.message))
        BlacklistPresenter.triggerEnrollmentCheck(owner)
    }
}
