package com.lorbelio.danskeid.sdk.enrollment.model

/**
 * Request body used to confirm an enrollment
 */
data class EnrollmentConfirmRequest(val nonce: String,
                                    val logonId: String)
