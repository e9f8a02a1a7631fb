package app.core

/**
 * The feedback prompt's answers: each restarts the prompt's do-not-disturb period from now (the
 * presenter shows the prompt again only once that period has passed since the last dialog date).
 */
fun FeedbackHelper.resetFeedback(activity: MainActivity3) {
    activity.oceanSdk.preferences.setLastUserFeedbackDialogDate()
}

/** The prompt's "not now" button (shown the first time): asked again after the period. */
class FeedbackLaterAction(private val owner: MainActivity3) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        FeedbackHelper.resetFeedback(owner)
    }
}

/** The prompt's "yes" button: the user answered, so the prompt is not shown again. */
class FeedbackAcceptAction(private val owner: MainActivity3) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        FeedbackHelper.resetFeedback(owner)
        owner.oceanSdk.preferences.neverShowUserFeedbackDialog()
    }
}
