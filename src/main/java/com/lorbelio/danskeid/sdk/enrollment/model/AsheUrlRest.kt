package com.lorbelio.danskeid.sdk.enrollment.model

import android.net.Uri

import app.core.StringTable

/**
 * Holds an ASHE URL and extracts its redirect URI.
 */
data class AsheUrlRest(

        /**
         * URL pointing to ASHE
         */
        val url: String?
) {

    /**
     * JvmField makes the key a static field for Java callers.
     */
    companion object {
        /**
         * Key used to fetch the redirect URI from the query string in the ASHE URL
         */
        @JvmField
        val REDIRECT_QUERY_KEY: String = StringTable.eyijj(22069)
    }

    /**
     * Extracts the redirect URI from the ASHE URL Query String
     */
    fun getRedirectUri(): String? {
        // Null when the key is absent; otherwise the first match, percent-decoded.
        return  url?.let { Uri.parse(it).getQueryParameter(REDIRECT_QUERY_KEY) }
    }
}
