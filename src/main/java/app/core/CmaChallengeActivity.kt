/*
 * Runs a challenge inside a web view, driven by states from the session controller. onCreate
 * starts the session, and onStart subscribes to its challenge states, passing each one to
 * handleState. A ChallengeUrls state must arrive before ChallengeReady, because initializeWebview
 * stores the web view client whose validation base URL loadChallengeUrl reads. The client calls
 * back through onFetchChallengeRedirect, which submits the challenge, and through onFinalRedirect,
 * which hands the URL to another app, resets the deep link state and closes the task. A new intent
 * hides the web view and starts the session again.
 */
package app.core

import io.reactivex.rxkotlin.addTo

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.cma.model.CmaChallengeParams
import com.lorbelio.danskeid.sdk.cma.model.CmaUrl
import com.lorbelio.danskeid.sdk.cma.model.CmaWebviewClient
import com.lorbelio.danskeid.sdk.main.SdkConfig

internal class CmaChallengeActivity : SessionActivity2(), CmaWebviewClient.CmaWebViewClientListener {

    // Must be set before the dialog below reads it.
    override val maxAttempts: Int = 1
    private val binding by lazyBinding(CmaChallengeBinding::inflate)
    private val viewModel by biometricsViewModel()
    override val screenName: String = StringTable.compute(5890)
    private val deepLinkController: DeepLinkController by localDeepLinkController()
    private val sdkConfig: SdkConfig by requestSdkConfig()
    private var webViewClient: CmaWebviewClient? = null

    /**
     * Read through ExtraDelegate with two table strings as arguments; only its host is used, by
     * isOnBaseHost.
     */
    private val baseHost: String by ExtraDelegate<String>(StringTable.compute(5891), StringTable.compute(5892))

    /**
     * Built when the activity is constructed, so it takes maxAttempts as 1; its OK action goes
     * through a BackPressHandler on this activity.
     */
    private val dialog = AlertDialogFragment(maxAttempts).withGeneralErrorOk(BackPressHandler(this))

    override val isAuthenticated: Boolean get() {
        val validBankId = true
        return validBankId
    }

    override val isTimerEnabled: Boolean = false
    override val sessionListener: LoadingIndicator get() = binding.loadingIndicator

    override val viewBinding: CmaChallengeBinding get() = binding
    override val sessionController: OceanSdkHolder get() = viewModel

    override fun onStart() {
        super.onStart()
        val states = sessionController.challengeStates().applyFlowableSchedulers()
        // The subscription lives in disposables; an error ends the stream and shows the error
        // dialog as if ShowDialogState had been emitted.
        RxBuilder.subscribeTo(states, onError = { handleState(ShowDialogState) }, onNext = { handleState(it) }).addTo(disposables)
    }

    /**
     * Each branch first leaves a breadcrumb and then acts on the UI.
     */
    internal fun handleState(state: ChallengeState) {
        when (state) {
            is ChallengeUrls -> {
                message(StringTable.compute(5896))
                // Sets webViewClient, which a later ChallengeReady relies on.
                initializeWebview(state.urls)
            }
            is ChallengeReady -> {
                message(StringTable.compute(5897))
                loadChallengeUrl(state.params)
            }
            EmptyContext4 -> {
                message(StringTable.compute(5898))
                showWebView()
            }
            ShowDialogState -> {
                message(StringTable.compute(5899))
                // DIALOG_TAG lets the fragment manager find this dialog again.
                dialog.show(supportFragmentManager, DIALOG_TAG)
            }
        }
    }

    override fun onSessionResumed() {
        binding.loadingIndicator.runWhenLaidOut()
    }

    override fun onSessionExpired() {
        binding.loadingIndicator.runWhenDetached()
    }

    private fun showWebView() {
        binding.webView.visibility = View.VISIBLE
        binding.loadingIndicator.runWhenLaidOut()
    }

    /**
     * INVISIBLE keeps the web view's layout space while hiding it, and start() restarts the
     * session so fresh states reach the subscription made in onStart.
     */
    private fun resetUi() {
        binding.webView.visibility = View.INVISIBLE
        binding.loadingIndicator.runWhenDetached()
        sessionController.start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.loadingIndicator.spinner(R.drawable.ic_spinner)
        sessionController.start()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity.
        dialog.dismiss()
        super.onDestroy()
    }

    override fun message(message: String) {
        AppDynamicsReporter.leaveBreadcrumb(message)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        resetUi()                       // hide web view immediately
    }

    /**
     * Called by CmaWebviewClient when the flow ends.
     */
    override fun onFinalRedirect(fullRedirectUrl: String) {
        message(StringTable.compute(5910) + fullRedirectUrl + ".")

        try {
            val appIntent = Intent(StringTable.compute(5911), Uri.parse(fullRedirectUrl))
            appIntent.addCategory(StringTable.compute(5912))
            startActivity(appIntent)
        } catch (ex: ActivityNotFoundException) {
            Log2.warn(StringTable.compute(5913) + fullRedirectUrl)
        }

        // Resets the deep link state before finishAffinity closes this activity and those below it
        // in the task.
        cancelFlow()
        finishAffinity()
    }

    private fun cancelFlow() { deepLinkController.reset() }

    override fun onBackPressed() {
        cancelFlow()
        finishAffinity()
        super.onBackPressed()
    }

    override fun onFetchChallengeRedirect(challenge: String) {
        message(StringTable.compute(5908))
        // Forwards the challenge reported by the web view client to the session.
        sessionController.submitChallenge(challenge)
    }

    private fun loadChallengeUrl(params: CmaChallengeParams) {
        // Appends the signature and then the serial number as encoded query parameters, keeping
        // any parameters the base URL already has: a base ending in "/v" becomes
        // "/v?k1=sig&k2=serial".
        val uri = webViewClient?.validationBaseUrl?.let {
            Uri.parse(it).buildUpon()
                .appendQueryParameter(StringTable.compute(5902), params.signature)
                .appendQueryParameter(StringTable.compute(5903), params.serialNumber).build()
        }
        message(StringTable.compute(5904))
        binding.webView.loadUrl(uri.toString())
        showWebView()           // Renders the Web View
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initializeWebview(urls: List<CmaUrl>) {
        // The activity is the client's listener, so its redirect callbacks arrive in
        // onFetchChallengeRedirect and onFinalRedirect.
        val clientRef = CmaWebviewClient(urls, baseHost, sdkConfig, this)
        binding.webView.webViewClient = clientRef
        webViewClient = clientRef

        binding.webView.settings.javaScriptEnabled = true

        // When opened through an OpenBank deep link, load the deep link's URL if it is on the base host
        (deepLinkController.deepLinkInfo?.destination as? Destination.OpenBank)?.takeIf { isOnBaseHost(it.url) }?.let {
            // Reached only when the deep link's destination is OpenBank and its URL passes
            // isOnBaseHost.
            message(StringTable.compute(5901))
            binding.webView.loadUrl(appendFixedParameter(it.url))
        }
    }

    /**
     * Only a case-insensitive exact match with the host of [baseHost] (the address to return to)
     * counts; a URL without a host, such as a relative one, is rejected.
     */
    private fun isOnBaseHost(url: String): Boolean {
        // A URL with no host returns false before any comparison.
        val host = Uri.parse(url).host ?: return false
        return host.equals(Uri.parse(baseHost).host, ignoreCase = true)
    }

    private fun appendFixedParameter(url: String): String {
        // Uri.Builder adds to the existing query, so a URL that already has this key ends up with
        // it twice.
        return Uri.parse(url).buildUpon()
            .appendQueryParameter(StringTable.compute(5893), StringTable.compute(5894)).build().toString()
    }

    companion object {
        // Tag under which the dialog fragment is shown.
        private val DIALOG_TAG = CmaChallengeActivity::class.java.canonicalName
    }
}
