/*
 * Dialog callback that presses back on the fragment's activity, if it is attached.
 */
package app.core

class ErrorDialog internal constructor(
    private val fragment: HostFragment
) : (EnrollmentDialog) -> Unit {
    override fun invoke(dialog: EnrollmentDialog) {
        fragment.activity?.onBackPressed()
    }
}
