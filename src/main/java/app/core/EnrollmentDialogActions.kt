package app.core

/** The OK of the enrollment screen's error dialog: the screen backs out of the flow. */
class ErrorDismissAction(private val fragment: EnrollmentFragment) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        fragment.onCancelled()
    }
}

/** The OK of the enrollment screen's server-error dialog: the screen backs out of the flow. */
class ServerErrorOkHandler(private val fragment: EnrollmentFragment) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        fragment.onCancelled()
    }
}
