/*
 * Wraps a single JWE token string as an immutable value.
 */
package com.lorbelio.danskeid.sdk.encryption.model

data class JweEncryptionModel(val token: String)
