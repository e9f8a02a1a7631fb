package com.lorbelio.danskeid.sdk.enrollment.model

import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement

/**
 * Holds the enrollment nonce and a list of logon IDs.
 */
data class EnrollmentInitRest(

        /**
         * Enrollment nonce
         */
        val nonce: String,

        /**
         * List of logon IDs
         */
        val logonIds: List<FtnAgreement>

)
