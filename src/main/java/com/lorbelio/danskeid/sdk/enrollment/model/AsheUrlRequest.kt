package com.lorbelio.danskeid.sdk.enrollment.model

/**
 * Object with parameters about the client, requesting an ASHE URL.
 */
data class AsheUrlRequest(
    val app: String,
    val country: String,
    val language: String,
    val product: String,
    val version: String,
    val redirectUrl: String? = null
)
