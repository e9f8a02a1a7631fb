package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest

/**
 * Keeps only the enrollment; the byte array half of the pair is discarded.
 */
object FirstOfPair : (Tuple2<EnrollmentRest, ByteArray>) -> EnrollmentRest? {
    override fun invoke(p1: Tuple2<EnrollmentRest, ByteArray>): EnrollmentRest? {
        return p1.first
    }
}
