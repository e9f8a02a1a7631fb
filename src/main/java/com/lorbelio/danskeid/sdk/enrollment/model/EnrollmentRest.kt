/*
 * Immutable enrollment record; only prevDeactivated is public, others are module-internal, weak
 * PINs nullable.
 */
package com.lorbelio.danskeid.sdk.enrollment.model

data class EnrollmentRest(
        val prevDeactivated: Boolean?,
        internal val serialNumber: String,
        internal val dynamicWeakPins: List<String>?,
        internal val deviceSecret: String,
        internal val userId: String
)
