package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest

// Bound reference to the enrollment controller's handler for enrollment init results.
class EnrollmentInitReference(boundReceiver: Any?) : BoundFunctionReference(
    1, boundReceiver, EnrollmentController::class.java, efjll.eyijj(16928), efjll.eyijj(16929), 0
), (EnrollmentInitRest) -> Unit {
    override fun invoke(rest: EnrollmentInitRest) {
        // The bound receiver must be an EnrollmentController, or this cast throws
        // ClassCastException.
        EnrollmentController.handleEnrollmentInit(receiver as EnrollmentController, rest)
    }
}
