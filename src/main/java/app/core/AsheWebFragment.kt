/*
 * Hosts a web page inside a WebView as one screen of an MVP setup, with AshePresenter taken from
 * the component scope as the presenter. When the fragment starts with no page loaded, it asks the
 * presenter for a URL. The presenter's answer arrives in onAsheUrl, which sets up cookies and
 * scripting, attaches a RedirectWebViewClient with this fragment as its callback target, and loads
 * the page. Strings passed to onString hide the WebView and go back to the presenter. Errors,
 * notices and cancellation are shown through one shared EnrollmentDialog or end the activity.
 */
package app.core

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.widget.TextView
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest

internal class AsheWebFragment : MvpFragment<FragmentAsheBinding, AsheWebView, AuthRequest>(), AsheWebView, StringCallbacks,
        View.OnLongClickListener {

    /**
     * Backing value for the getKeepBinding/setKeepBinding overrides below; it starts as true.
     */
    private var keepBinding: Boolean = true
    override fun getKeepBinding() = keepBinding

    override fun setKeepBinding(keepBinding: Boolean) {
        this.keepBinding = keepBinding
    }

    override val screenName = efjll.eyijj(4779)


    private val footerLink: TextView
        inline get() = requireBinding().footerLink


    /**
     * Lazy access to the view model
     */
    private val viewModel: AshePresenter by componentScope().let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get(AshePresenter::class) }
    }

    /**
     * One dialog instance is reused by reportError, showError, showNotice and onStarted. It is
     * closed in dismissErrorDialog and in onDestroyView, so it does not outlive the view.
     */
    private val alertDialog = EnrollmentDialog(2)

    private val webView: WebView inline get() = requireBinding().webView


    private fun setupFooterLink() {
        footerLink.setClickHandler { presenter.loadAsheUrl() }
    }


    /**
     * Hides the WebView and shows the general OK plus a retry button that calls presenter.refresh.
     * onAsheUrl also comes here when the model has no URL.
     */
    override fun reportError(errorCode: ErrorCode?) {
        webView.visibility = View.GONE
        val retryButton = DialogButton(text = R.string.general_try_again) {
            presenter.refresh()
        }
        alertDialog.withGeneralErrorOk().addButtons(retryButton)
                .showWithCallback(errorCode, childFragmentManager, TAG)
    }


    /**
     * Sets result code 420 on the host activity and then runs its back handling. Nothing happens
     * once the fragment is detached.
     */
    override fun onCancelled() {
        activity?.run{ setResult(420)
                onBackPressed()
                }
    }


    override fun onOpen() {
        activity?.run{
            HomeNavigator.open(this)
            finish()
        }

    }

    /**
     * Unlike reportError there is no retry here: pressing OK cancels the whole screen through
     * onCancelled.
     */
    override fun showError(errorCode: ErrorCode?) {
        alertDialog.withGeneralErrorOk { onCancelled() }
                .showWithCallback(errorCode, childFragmentManager, TAG)

    }

    override fun showNotice() {
        alertDialog.showUpgradeRequired()
                .show(childFragmentManager, TAG)
    }

    fun dismissErrorDialog() {
        alertDialog.dismiss()
    }

    /**
     * Called from setLoading: true shows the deactivated-device dialog, and false starts
     * MainActivity directly.
     */
    private fun updateDeactivatedDialog(loading: Boolean) {
        if (loading) {
            showDeviceDeactivatedDialog()
        } else {
           onDialogDismissed()
        }
    }

    private fun onDialogDismissed() {
        activity?.also { MainActivity.start(it) }
    }
    private fun startEnrollment(rest: EnrollmentInitRest) {
        activity?.run {
            EnrollmentNavigator.start(this, rest)
        }
    }

    /**
     * Uses a separate EnrollmentDialog rather than alertDialog, so dismissErrorDialog and
     * onDestroyView do not close it. Dismissing it in any way starts MainActivity.
     */
    private fun showDeviceDeactivatedDialog() {
        val button = DialogButton(text = R.string.general_ok)
        EnrollmentDialog(2).addButtons(button)
                .setTitleRes(R.string.device_previous_deactivated)
                .setOnDismissListener { onDialogDismissed() }
                .show(childFragmentManager, TAG)
    }

    /**
     * Consumes every long click, so the WebView gets no default long-press handling.
     */
    override  fun onLongClick(v: View?): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The footer link is shown only when isEnabledFifth() returns false. Once shown, tapping
        // it asks the presenter for the URL again.
        if (!isEnabledFifth()) {
            with(footerLink) {
                visibility = View.VISIBLE
                setupFooterLink()
            }
        }
    }

    override fun hideSpinner() {
        requireBinding().loadingIndicator.hide()
    }

    override fun showSpinner() {
        requireBinding().loadingIndicator.show()
    }

    override fun onEnrollmentInit(rest: EnrollmentInitRest) {
        startEnrollment(rest)
    }

    /**
     * Hides the page before handing the string to the presenter.
     */
    override fun onString(s: String) {
        webView.visibility = View.GONE
        presenter.handleString(s)
    }

    /**
     * Shows a server error whose OK runs BackPressHandler, which ends the screen through
     * onCancelled.
     */
    override fun onStarted() {
        alertDialog.withServerErrorOk { BackPressHandler().run() }
                .show(childFragmentManager, TAG)
    }

    override fun setLoading(loading: Boolean) {
        updateDeactivatedDialog(loading)

    }

    override fun createPresenter(): AuthRequest {
        return viewModel
    }

    inner class BackPressHandler : Runnable {
        override fun run() {
            onCancelled()
        }
    }


    /**
     * The settings and the client are applied before loadUrl, so the first request already uses
     * them. Third-party cookies are enabled for this WebView only, and pages from file URLs get no
     * cross-origin access. A null model.url logs the model and reports ASHE_NULL_URL instead of
     * loading. setOnLongClickListener turns long-clicking on, so isLongClickable is set back to
     * false after it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onAsheUrl(model: AsheUrlResult) {
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)
        webView.settings.domStorageEnabled = true
        webView.settings.setAllowUniversalAccessFromFileURLs(false)
        webView.settings.setAllowFileAccessFromFileURLs(false)
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = RedirectWebViewClient(this, model.redirectUrl)
        model.url?.also {
            // Notifies the instrumentation library just before the load starts.
            InstrumentationCallbacks.loadUrlCalled(webView)
            webView.loadUrl(it)
        }
                ?: kotlin.run {
                    Logger3.logException(IllegalArgumentException(efjll.eyijj(4785)+ model))
                    reportError(ErrorCode.ASHE_NULL_URL)

                }

        webView.setOnLongClickListener(this)
        webView.isLongClickable = false
        webView.visibility = View.VISIBLE
    }

    override fun createBinding(container: ViewGroup?): FragmentAsheBinding {
        return FragmentAsheBinding.inflate(layoutInflater, container, false)
    }

    override fun onStart() {
        super.onStart()
        // A null URL means nothing has been loaded yet. So coming back to the fragment after a
        // stop does not reload the page, and the spinner is only shown when a load is requested.
        if (webView.url == null) {
            presenter.loadAsheUrl()
            requireBinding().loadingIndicator.showWithIcon(R.drawable.ic_spinner)

        }
    }

    /**
     * Closes the shared dialog before the view and its binding go away.
     */
    override fun onDestroyView() {
        alertDialog.dismiss()
        super.onDestroyView()

    }

    companion object {

        /**
         * The canonical class name, used as the tag for every dialog shown here and returned by
         * getTagName.
         */
        private val TAG = AsheWebFragment::class.java.canonicalName

        fun getTagName() = TAG


    }

}
