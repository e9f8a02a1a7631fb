/*
 * A dialog callback that ignores its fragment. It makes the activity's view model cancelable,
 * updates that model's state, and then runs the activity's start-click handling, in that order.
 */
package app.core

class ResumeOnCompletion internal constructor(
    @JvmField internal val activity: PermissionRationaleActivity
) : Lambda<Unit>(1), Function1<AlertDialogFragment, Unit> {

    override fun invoke(dialogFragment: AlertDialogFragment) {
        PermissionRationaleActivity.getViewModelFor(activity).setCancelable(true)
        PermissionRationaleActivity.getViewModelFor(activity).updateState()
        PermissionRationaleActivity.onStartClicked(activity)
    }
}
