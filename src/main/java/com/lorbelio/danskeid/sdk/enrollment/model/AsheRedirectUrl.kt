/*
 * Holds a non-null URL together with a non-null session ID.
 */
package com.lorbelio.danskeid.sdk.enrollment.model

data class AsheRedirectUrl (
    val url: String,
    val sessionId: String
)
