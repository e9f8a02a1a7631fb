/*
 * Handles a dialog click by disabling the owner's view model, then calling the owner's start
 * handler.
 */
package app.core

class SubscriptionHandler(private val owner: FallbackDialog) :
    Function1<AlertDialogFragment, Unit> {

    fun handle(clickedDialog: AlertDialogFragment) {
        owner.getViewModelFor().setEnabled(false)
        owner.onStartClicked()
    }

    override fun invoke(value: AlertDialogFragment) : Unit {
        return handle(value)
    }
}
