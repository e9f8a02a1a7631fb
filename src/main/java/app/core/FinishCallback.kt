/*
 * On any EnrollmentDialog result, ignores the dialog and shows the home fragment.
 */
package app.core

internal class FinishCallback(val parent: MainActivity3) : Function1<EnrollmentDialog, Unit> {
    override fun invoke(dialog: EnrollmentDialog) {
        parent.showHomeFragment()
    }
}
