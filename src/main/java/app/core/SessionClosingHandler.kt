/*
 * Invoked with an EnrollmentDialog, this ends the session through the BiometricActivity's session
 * controller.
 */
package app.core

internal class SessionClosingHandler(private val controller: BiometricActivity): Function1<EnrollmentDialog, Unit> {

    fun onDismissed(dialog: EnrollmentDialog) {
        controller.sessionController.endSession()
    }

    override fun invoke(dialog: EnrollmentDialog) = onDismissed(dialog)

}
