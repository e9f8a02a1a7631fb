package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest

internal class EnrollmentAction(private val service: EnrollmentService) : (Tuple2<EnrollmentRest, ByteArray>) -> Completable {
    override fun invoke(enrollmentRestByteArrayPair: Tuple2<EnrollmentRest, ByteArray>):
        Completable {
        // These writes run as soon as invoke is called, before buildEnrollment. The saved bytes
        // are the same ones passed to buildEnrollment.
        EnrollmentService.getCryptoFactory(service)
            .setVersion(SecurityVersion.DEK_ENCRYPTION.code())

        EnrollmentService.getSessionStore(service)
            .save(enrollmentRestByteArrayPair.second())

        EnrollmentService.applyDynamicWeakPins(service, enrollmentRestByteArrayPair.first()
            .dynamicWeakPins)

        return EnrollmentService.buildEnrollment(service, enrollmentRestByteArrayPair.first(),
            enrollmentRestByteArrayPair.second())
    }
}
