/*
 * Acts as a no-argument callback: each time it is invoked, it reports the confirm-enroll error
 * code to the held enrollment session.
 */
package app.core

class ConfirmEnrollAction internal constructor(
    @JvmField
    internal val session: EnrollmentView
) : Function0<Unit> {
    /**
     * Confirm enroll action.
     */
    override fun invoke() {
        confirmEnroll()
    }

    /**
     * Reports [ErrorCode.ASHE_CONFIRM_ENROLL] to [session].
     */
    fun confirmEnroll() {
        session.showError(ErrorCode.ASHE_CONFIRM_ENROLL)
    }
}
