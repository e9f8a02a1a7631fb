/*
 * Adapts a one-argument function over an EnrollmentDialog into the activity's back press, ignoring
 * the dialog itself.
 */
package app.core

internal class BackPressHandler(
    private val activity: CmaChallengeActivity
) : LambdaBase<Unit>(1), Function1<EnrollmentDialog, Unit> {

    override fun invoke(dialog: EnrollmentDialog) {
        onBackPressed(dialog)
    }

    fun onBackPressed(dialog: EnrollmentDialog) {
        activity.onBackPressed()
    }
}
