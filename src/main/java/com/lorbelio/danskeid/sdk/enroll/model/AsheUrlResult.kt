/*
 * Pairs an ASHE URL with a redirect URL; either may be null.
 */
package com.lorbelio.danskeid.sdk.enroll.model

data class AsheUrlResult(val url: String?, val redirectUrl: String?)
