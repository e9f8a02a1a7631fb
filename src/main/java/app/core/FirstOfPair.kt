/*
 * Function object that takes a pair of EnrollmentRest and a byte array and returns only its first
 * element, typed as nullable.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest

object FirstOfPair : (Pair<EnrollmentRest, ByteArray>) -> EnrollmentRest? {
    override fun invoke(p1: Pair<EnrollmentRest, ByteArray>): EnrollmentRest? {
        return p1.first
    }
}
