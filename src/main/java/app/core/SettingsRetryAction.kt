package app.core

/**
 * The OK button of the failed-settings error (MainActivity3.showError): the dialog argument is
 * ignored; the presenter asks for the session's settings again.
 */
class SettingsRetryAction(private val owner: MainActivity3) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        owner.flowViewModel.restoreUserSession()
    }
}
