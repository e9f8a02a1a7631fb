/*
 * Watches a WebView's navigation for two events and reports them to a listener. When a page
 * finishes loading and its url contains a table-defined marker, the challenge query parameter from
 * that url goes to onFetchChallengeRedirect. Each url the WebView is about to load is checked
 * against finalUrl. A match goes to onFinalRedirect and is consumed, so the WebView does not load
 * it. Every step also sends progress text through message.
 */
package com.lorbelio.danskeid.sdk.cma.model

import android.net.Uri
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.core.StringTable
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.lorbelio.danskeid.sdk.main.SdkConfig

class CmaWebviewClient(
    private val redirectUrls: List<CmaUrl>,
    private val finalUrl: String,
    private val sdkConfig: SdkConfig,
    private val cmaWebViewClientListener: CmaWebViewClientListener
) : WebViewClient() {

    /**
     * This is a getter, so each read searches redirectUrls again. With no entry under the
     * validation key, it yields the table's default url rather than null.
     */
    val validationBaseUrl: String
        get() = redirectUrls.getValidationBaseUrl()

    override fun onPageFinished(view: WebView?, url: String?) {
        InstrumentationCallbacks.onPageFinishedCalled(this, view, url)
        super.onPageFinished(view, url)
        cmaWebViewClientListener.message(StringTable.get(7445) + url)
        cmaWebViewClientListener.message(StringTable.get(7446))
        catchChallengeUrl(url)
    }

    private fun catchChallengeUrl(url: String?) {
        // Null urls and pages without the marker are ignored. A marker page that lacks the query
        // parameter sends only the progress message and no challenge.
        if (url != null && url.contains(StringTable.get(7439))) {
            cmaWebViewClientListener.message(StringTable.get(7440))
            val challenge = Uri.parse(url).getQueryParameter(StringTable.get(7441))
            if (challenge != null) {
                cmaWebViewClientListener.onFetchChallengeRedirect(challenge)
            }
        }
    }

    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, er: SslError) {
        if (sdkConfig.isFakeSslFactory) handler.proceed()
    }

    /**
     * A true result from catchFinalUrl stops the WebView from loading the final url. A null
     * request or url falls back to the default WebViewClient behaviour.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        cmaWebViewClientListener.message(StringTable.get(7450))
        val url = request?.url?.toString()
        return if (url != null) {
            catchFinalUrl(url)
        } else {
            super.shouldOverrideUrlLoading(view, request)
        }
    }

    /**
     * The platform calls this string overload on older API levels, so it repeats the same
     * final-url check.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        cmaWebViewClientListener.message(StringTable.get(7452))
        return if (url != null) {
            catchFinalUrl(url)
        } else {
            super.shouldOverrideUrlLoading(view, url as String?)
        }
    }

    /**
     * Reports the url as the final redirect and consumes it when it starts with [finalUrl].
     */
    private fun catchFinalUrl(url: String): Boolean {
        cmaWebViewClientListener.message(StringTable.get(7442) + url + ".")
        return if (url.startsWith(finalUrl)) {
            cmaWebViewClientListener.message(StringTable.get(7443))
            cmaWebViewClientListener.onFinalRedirect(url)
            true
        } else {
            cmaWebViewClientListener.message(StringTable.get(7444))
            false
        }
    }

    interface CmaWebViewClientListener {
        fun onFetchChallengeRedirect(challenge: String)
        fun onFinalRedirect(fullRedirectUrl: String)
        fun message(message: String)
    }

    companion object {
        private lateinit var APP2APP_TAG: String
        private lateinit var CHALLENGE_QUERY_KEY: String
        lateinit var VALIDATION_URL_KEY: String
            private set

        init {
            // The static string fields are filled in from the string table at class load.
            StringTable.initStaticFields(CmaWebviewClient::class.java, 479)
        }

        /**
         * Returns the url of the validation entry in [redirectUrls], or a default base url when there is none.
         */
        private fun List<CmaUrl>.getValidationBaseUrl(): String {
            // The first entry with a matching key wins, and any later entries with the same key
            // are ignored.
            val foundUrl = find { it.key == StringTable.get(20134) }
            return foundUrl?.url
                ?: StringTable.get(20135)
        }
    }
}
