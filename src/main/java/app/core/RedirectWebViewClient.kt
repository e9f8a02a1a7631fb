/*
 * WebView client that catches navigations whose URL contains the filter text: the URL goes to the
 * listener, and returning true stops the WebView from loading it. Other navigations get the
 * default handling. So do navigations with no URL or no filter.
 */
package app.core

import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

class RedirectWebViewClient(
    private val listener: RedirectListener,
    private val filter: String?
) : WebViewClient() {
    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        er: SslError
    ) {
        val isDebugVersion = isEnabledThird()
        if (isDebugVersion) {
            handler.proceed()
        }
    }

    override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
        val uri = request?.url
        uri?:return super.shouldOverrideUrlLoading(webView, request)
        filter?: return super.shouldOverrideUrlLoading(webView, request)
        // This is a plain substring test: with filter token= a URL ending in ?token=abc contains
        // it, so the whole URL is passed to onString.
        if(filter.let(uri.toString()::contains)) {
            listener.onString(uri.toString())
            return true
        }
        return super.shouldOverrideUrlLoading(webView, request)
    }

    /**
     * Older Android versions call this String overload instead of the WebResourceRequest one, so
     * both apply the same rule.
     */
    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
        url ?: return super.shouldOverrideUrlLoading(webView, url)
        filter?: return super.shouldOverrideUrlLoading(webView, url)
        if(url.contains(filter)) {
            listener.onString(url)
            return true
        }
        return super.shouldOverrideUrlLoading(webView, url)
    }
}
