/*
 * Pairs enrollment data with raw dek bytes; generated equality compares the array by reference.
 */
package com.lorbelio.danskeid.sdk.enroll.model

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest

data class EnrollmentResult(val enrollData: EnrollmentRest,
                            val dek: ByteArray)
