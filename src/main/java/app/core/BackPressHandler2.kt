/*
 * Ignores the dialog result and triggers the host activity's back press, doing nothing when
 * detached.
 */
package app.core

internal class BackPressHandler2(
    private val host: AsheWebFragment
) : Function1<EnrollmentDialog, Unit> {
    override fun invoke(result: EnrollmentDialog) {
        host.activity?.onBackPressed()
    }
}
