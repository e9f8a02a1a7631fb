/*
 * Creates an EnrollmentDialog through the activity's session service, passing the activity's
 * layout id and a LogoutObserver for it.
 */
package app.core

class ScopeLazyResolver(private val scope: SessionActivity) : LambdaBase<EnrollmentDialog>(0), () -> EnrollmentDialog {
    override fun invoke(): EnrollmentDialog {
        return SessionActivity.getSessionServiceStatic(scope)
            .createDialog(scope.layoutId, LogoutObserver(scope))
    }
}
