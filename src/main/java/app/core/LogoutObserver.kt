/*
 * Dialog callback that starts the owning SessionActivity's lock timer through
 * SessionActivity.delegateStartLockTimer whenever it is invoked.
 */
package app.core

class LogoutObserver internal constructor(private val owner: SessionActivity) : Function1<AlertDialogFragment, Unit> {
    override fun invoke(p1: AlertDialogFragment) {
        lockSession(p1)
    }

    fun lockSession(dialog: AlertDialogFragment) {
        SessionActivity.delegateStartLockTimer(owner)
    }
}
