package app.core

/**
 * Shared by the forced reset dialog's button and its dismiss listener, so that the listener can
 * tell a completed reset from a plain dismissal.
 */
class ResetState {
    var completed = false
}

/** The fingerprint lockout dialog's continue button: PIN entry instead of biometrics. */
class ContinueHandler(private val fragment: PinLoginFragment) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        fragment.skipBiometrics()
    }
}

/** Closing the upgrade-required dialog closes the app's task: it cannot be used before upgrading. */
class PinErrorHandler(private val fragment: PinLoginFragment) : () -> Unit {
    override fun invoke() {
        fragment.activity?.finishAffinity()
    }
}

/** The blocked user's dialog closes the app's task. */
class UserBlockedHandler(private val fragment: PinLoginFragment) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        fragment.activity?.finishAffinity()
    }
}

/** Each report of a working connection refreshes the PIN status (the session start and its error dialog). */
class LoggedInHandler(private val fragment: PinLoginFragment) : (Boolean) -> Unit {
    override fun invoke(loggedIn: Boolean) {
        if (loggedIn) {
            PinLoginFragment.refreshPinState(fragment)
        }
    }
}

/** The user confirmed the PIN reset: the device is deactivated for a forgotten PIN. */
class ResetConfirmHandler(private val fragment: PinLoginFragment) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        fragment.viewModel.forgotPin()
    }
}

/** The forced reset: marked as completed before the device is deactivated for a forgotten PIN. */
class ForcedResetHandler(
    private val fragment: PinLoginFragment,
    private val resetState: ResetState
) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        resetState.completed = true
        fragment.viewModel.forgotPin()
    }
}
