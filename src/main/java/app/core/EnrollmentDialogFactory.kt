/*
 * Each call asks the owner's session manager for a new dialog, passing owner.maxAttempts and a
 * callback tied to owner.
 */
package app.core

class EnrollmentDialogFactory internal constructor(private val owner: SessionActivity2) : () -> EnrollmentDialog {
    override fun invoke(): EnrollmentDialog {
        return owner.getSessionManagerOf().createDialog(owner.maxAttempts, EnrollmentDialogCallback(owner))
    }
}
