/*
 * Hosts the enrollment screen, with a lazily resolved CoroutineHost as presenter that calls back
 * through the EnrollmentView methods here to show spinners and dialogs or to navigate. On start
 * the presenter runs only until a URL has been opened. After that, returning to the screen does
 * not restart the flow. When a URL result arrives, a broadcast listener is registered and the URL
 * is opened in a custom tab, with a plain intent as fallback. When the view is destroyed, the
 * shared dialogs are dismissed and the listener is unregistered.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup

import androidx.browser.customtabs.CustomTabsIntent

import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest

class EnrollmentFragment : MvpFragment<EnrollmentBinding, EnrollmentView, AuthRequest>(), EnrollmentView {

    private var keepBinding = true
    override fun getKeepBinding() = keepBinding

    override fun setKeepBinding(value: Boolean) {
        keepBinding = value
    }
    override val screenName: String = efjll.eyijj(19659)

    /**
     * One dialog builder is shared by the general and server error dialogs and dismissed in
     * onDestroyView. The deactivated-device dialog builds its own instance.
     */
    private val dialogs = EnrollmentDialog(2)
    /**
     * Resolved once, on first access, from this fragment's scope, so createPresenter returns the
     * same instance on every call.
     */
    private val viewModelLazy: Lazy<CoroutineHost> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scopeOf(this).get<CoroutineHost>(CoroutineHost::class, null, null) }

    internal var webController: LocalBroadcastListener? = null
    /**
     * Never reset here, so once a URL has been opened every later onStart skips presenter.start().
     */
    var urlOpened = false

    override fun onCancelled() {
        activity?.run {
            setResult(420)
            onBackPressed()
        }
    }

    override fun onOpen() {
        val activity = activity
        activity?.run {
            HomeNavigator.open(this)
            finish()
        }
    }

    override fun showNotice() {
        val dialog = dialogs.showUpgradeRequired()
        dialog.show(childFragmentManager, TAG)
    }

    /**
     * The flag chooses between a dialog and navigation rather than a spinner: true shows the
     * deactivated-device dialog, false starts MainActivity.
     */
    override fun setLoading(loading: Boolean) {
        handleDeviceCheck(loading)
    }

    override fun reportError(code: ErrorCode?) {
        // The retry button is bound to a RefreshAction that receives this fragment.
        // showWithCallback receives the error code, which may be null.
        val retryButton = DialogButton(R.string.general_try_again, RefreshAction(this))

        dialogs
                .withGeneralErrorOk()
                .addButtons(retryButton)
                .showWithCallback(code, childFragmentManager, TAG)
    }

    override fun showError(code: ErrorCode?) {
        val dialog = dialogs.withGeneralErrorOk(ErrorDismissAction(this))
        dialog.showWithCallback(code, childFragmentManager, TAG)
    }

    override fun showSpinner() {
        binding.controls.run {
            show()
        }
    }

    override fun hideSpinner() {
        binding.controls.run {
            hide()
        }
    }

    override fun onStarted() {
        val dialog = dialogs.withServerErrorOk(ServerErrorOkHandler(this))
        dialog.show(childFragmentManager, TAG)
    }

    override fun onEnrollmentInit(rest: EnrollmentInitRest) {
        openEnrollment(rest)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onAsheUrl(result: AsheUrlResult) {
        logv( TAG + efjll.eyijj(19668) + result.url)
        logv( TAG + efjll.eyijj(19669) + result.redirectUrl)

        // The broadcast listener is created before the URL is opened. A null url instead logs a
        // warning and shows the ASHE_NULL_URL error, leaving urlOpened false.
        result.url?.also {
            initWebController()
            openUrl(it)
            urlOpened = true
        } ?: run {
            logw(IllegalArgumentException(TAG + efjll.eyijj(19670) + result))
            reportError(ErrorCode.ASHE_NULL_URL)
        }
    }

    override fun onStart() {
        super.onStart()
        logv( TAG + efjll.eyijj(19677) + urlOpened)
        if (urlOpened.not()) {
            presenter.start()
        }
    }

    override fun onDestroyView() {
        logv( TAG + efjll.eyijj(19676))

        dialogs.dismiss()

        // The safe call is needed because webController stays null if no URL was opened or no
        // context was attached.
        webController?.unregister()
        super.onDestroyView()
        clearViewCache()
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    // region Present stuff

    private fun openEnrollment(rest: EnrollmentInitRest) {
        activity?.apply {
            FragmentHostActivity3.start(this, rest)
        }
    }

    private fun openUrl(url: String) {
        val intent = CustomTabsIntent.Builder().build()
        // With no context attached, nothing is opened and no error is reported.
        context?.let { ctx ->
            try {
                // The custom tab is pinned to one browser package. If building or launching fails,
                // the catch block opens the same URI through the activity with a plain Intent.
                intent.intent.`package` = efjll.eyijj(19663)

                intent.launchUrl(ctx, Uri.parse(url))
            } catch (e: Exception) {
                loge(TAG + efjll.eyijj(19664))

                activity?.run {
                    val uri = Uri.parse(url)
                    val action = efjll.eyijj(19665)
                    startActivity(Intent(action, uri))
                }
            }
        }
    }

    private fun initWebController() {
        // Null when the fragment has no context, in which case no listener is registered.
        webController = context?.let {
            LocalBroadcastListener(it, DeepLinkHandler2(it, this))
        }
    }

    private fun handleDeviceCheck(isLoading: Boolean) {

        if (isLoading) {
            showDeactivatedDialog()
        } else {
            dismissSession()
        }
    }

    private fun dismissSession() {
        val activity = activity
        activity?.run {
            MainActivity.start(this)
        }
    }

    private fun showDeactivatedDialog() {
        val okButton = DialogButton(R.string.general_ok)
        // This is a separate instance from the dialogs field. Dismissing it in any way calls
        // dismissSession, which starts MainActivity.
        val dialog = EnrollmentDialog(2)
                .addButtons(okButton)
                .setTitleRes(R.string.device_previous_deactivated)
                .setOnDismissListener { dismissSession() }
        dialog.show(childFragmentManager, TAG)
    }

    override fun findCachedView(id: Int): View? {
        // Hits are cached per id. When the view is gone or the id is missing, the non-local return
        // yields null without storing an entry.
        return viewCache.getOrPut(id) {
            view?.findViewById<View>(id) ?: return null
        }
    }

    override fun createBinding(parent: ViewGroup?): EnrollmentBinding {
        return EnrollmentBinding.inflate(layoutInflater, parent, false)
    }

    private fun obtainViewModel(): CoroutineHost {
        return viewModelLazy.value
    }

    override fun createPresenter(): AuthRequest {
        return obtainViewModel()
    }


    // Present stuff: end

    companion object {
        /**
         * Serves both as the log prefix and as the fragment-manager tag for every dialog shown
         * here.
         */
        private val TAG = EnrollmentFragment::class.java.canonicalName

        fun fragmentTag(): String = TAG
    }
}
