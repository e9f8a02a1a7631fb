/*
 * Wraps a receiver as a one-argument function reference. Each EnrollmentRest it gets is passed to
 * EnrollmentViewModel.processEnrollment with that receiver. The reference's name and signature
 * come from string table lookups.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
class EnrollmentRestHandler(oceanViewModel: Any?) : FunctionReference(
    1,
    oceanViewModel,
    EnrollmentViewModel::class.java,
    app.core.StringTable.lookup(17863),
    app.core.StringTable.lookup(17864),
    0), (EnrollmentRest) -> Unit {
    override fun invoke(p: EnrollmentRest) {
        handleEnrollment(p)
    }

    fun handleEnrollment(rest: EnrollmentRest) {
        // Throws ClassCastException if receiver is not an EnrollmentViewModel.
        EnrollmentViewModel.processEnrollment(this.receiver as EnrollmentViewModel, rest)
    }
}
