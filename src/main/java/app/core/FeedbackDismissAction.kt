/*
 * A dialog callback for MainActivity3. It clears the owner's feedback state, records that the user
 * feedback dialog must not show again, and reports a labelled metric.
 */
package app.core

class FeedbackDismissAction(val owner: MainActivity3) : (AlertDialogFragment) -> Unit {

    override fun invoke(dialog: AlertDialogFragment) {
        dismissFeedback(dialog)
    }

    fun dismissFeedback(dialog: AlertDialogFragment) {
        FeedbackHelper.resetFeedback(owner)
        owner.oceanSdk.preferences.neverShowUserFeedbackDialog()
        AppDynamicsReporter.reportMetric(
            owner.flowViewModel.getUserFeedbackLabel(efjll.eyijj(5180))
        )
    }
}
