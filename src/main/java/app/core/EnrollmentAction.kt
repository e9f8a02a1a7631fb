/*
 * Takes an EnrollmentRest with a byte array and prepares the service before building the
 * enrollment. It sets the crypto factory to the DEK_ENCRYPTION security level, stores the bytes in
 * the key holder and stores the dynamic weak pins. These three steps run immediately when invoke
 * is called, before anyone subscribes to the returned Completable.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
import io.reactivex.Completable

internal class EnrollmentAction(private val service: EnrollmentService) : (Pair<EnrollmentRest, ByteArray>) -> Completable {
    override fun invoke(enrollmentRestByteArrayPair: Pair<EnrollmentRest, ByteArray>):
        Completable {
        EnrollmentService.accessCryptoFactory(service)
            .setSecurityVersion(SecurityVersion.DEK_ENCRYPTION.level)

        EnrollmentService.accessKeyHolder(service)
            .setBytes(enrollmentRestByteArrayPair.second)

        EnrollmentService.accessStoreProtocols(service, enrollmentRestByteArrayPair.first
            .dynamicWeakPins)

        // The same bytes given to the key holder are also passed to the build step.
        return EnrollmentService.accessBuildEnrollment(service, enrollmentRestByteArrayPair.first,
            enrollmentRestByteArrayPair.second)
    }
}
