/*
 * Exposes the finish-enrollment report as a no-argument function, so invoking it reports
 * ASHE_FINISH_ENROLL through reportError.
 */
package app.core

class FinishEnrollAction(private val enrollmentNavigator: EnrollmentView) :
    () -> Unit {
    override fun invoke() {
        finishEnroll()
    }

    /**
     * Reports ASHE_FINISH_ENROLL to the enrollment navigator.
     */
    fun finishEnroll() {
        enrollmentNavigator.reportError(ErrorCode.ASHE_FINISH_ENROLL)
    }
}
