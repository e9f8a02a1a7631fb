/*
 * Dialog callback that ignores the dialog and retries through the fragment's presenter; the cast
 * throws ClassCastException unless that presenter is an AuthRequest.
 */
package app.core

class RefreshHandler internal constructor(private val fragment: AsheWebFragment) : Function1<EnrollmentDialog, Unit> {
    fun handleDialog(dialog: EnrollmentDialog) {
        val presenter = AsheWebFragment.getPresenter(fragment)
        (presenter as AuthRequest).retry()
    }

    override fun invoke(p1: EnrollmentDialog) {
        handleDialog(p1)
    }
}
