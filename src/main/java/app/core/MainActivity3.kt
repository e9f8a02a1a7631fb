/*
 * Runs the one-time-password request flow: it decides which fragment fills the fragment container
 * for each request, shows dialogs for approval, retry, errors and feedback, and drives a side
 * drawer menu. On a fresh start, onCreate routes the request held by the deep link controller or
 * the pending store, then clears the stored one. Later requests come in through the presenter
 * callbacks and are sent to handleRequest, showOtpRequest and onOtpRequestHandled. The injected
 * flowViewModel is also the presenter. Its loading stream is subscribed in onStart and disposed in
 * onDestroy. The shared alertDialog and errorDialog are reconfigured before each show, and a deep
 * link that matches a request is answered through its callback URL and then cleared.
 */
package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.common.controller.deeplink.model.DeepLinkInfo
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject
import app.core.FragmentTransitions.getFadeAnimations
import app.core.ViewAnimators.setClickHandler
import app.core.ViewAnimators.setVisibleOrGone
import io.reactivex.disposables.CompositeDisposable

/**
 * The primary activity that manages the drawer navigation and routes to the individual fragments of the
 *  application.
 */
class MainActivity3 : MvpSessionActivity<OtpScreen, OtpRequestPresenter>(), OtpScreen, OtpRequestCallback3,
    OtpRequestListener, CloseButtonHost {

    companion object {
        @JvmField
        val KEY_DEEP_LINK: String? = null

        @JvmField
        val KEY_REQUEST_TYPE: String? = null

        @JvmField
        val KEY_SCREEN_STATE: String? = null

        @JvmField
        val KEY_DEVICE: String? = null

        @JvmField
        val KEY_ACTION: String? = null

        @JvmField
        val KEY_LANGUAGE: String? = null

        @JvmField
        val KEY_THEME: String? = null

        const val NO_FLAGS = 0

        @JvmStatic
        fun doNothing() {}

        /**
         * Simple class name, prefixed to every lifecycle log line and used as the fragment manager
         * tag for each dialog shown here.
         */
        private val TAG = MainActivity3::class.java.simpleName
    }

    private var retryPending: Boolean = false

    /**
     * Holds the current loading subscription, so onStart can dispose the earlier one before
     * subscribing again.
     */
    private var loadingDisposable: Disposable? = null

    /**
     * Null until showOtpRequest shows a feedback dialog; kept only so onDestroy can dismiss it.
     */
    private var feedbackDialog: AlertDialogFragment? = null

    private val screenName: String = efjll.eyijj(11778)

    private val backEnabled: Boolean = true

    private val drawerEnabled: Boolean = true

    /**
     * Every subscription tied to this activity goes here and is disposed once in onDestroy; by
     * RxJava rules, anything added after that is disposed at once.
     */
    protected val disposables = CompositeDisposable()

    /**
     * Returned by getLayoutId and passed to every AlertDialogFragment constructor in this class.
     */
    private val themeStyle: Int = 1

    /**
     * Inflated on first access; inflateBinding hands the same instance to the base activity.
     */
    val binding: MainActivityBinding by lazy {
        MainActivityBinding.inflate(layoutInflater)
    }

    /**
     * Looked up once for this activity; the same instance is its presenter.
     */
    internal val flowViewModel: OtpRequestPresenter by inject()

    internal val oceanSdk: OceanSdk by inject()

    private val sessionManager: BlacklistSettings by inject()

    private val deepLinkModel: DeepLinkController by inject()

    private val pendingStore: PushOtpCallbacks by inject()

    /**
     * themeStyle is declared above, so getLayoutId already returns 1 here. Declared below, it
     * would still be 0 during this initializer. This one instance is reconfigured by each method
     * that shows it.
     */
    private val alertDialog = AlertDialogFragment(getLayoutId())

    /**
     * Titled request_invalid with an OK button; checkRequestExpired and showRetryDialog each add a
     * button to this same instance before showing it.
     */
    private val errorDialog = AlertDialogFragment(getLayoutId()).setTitleRes(
        R.string.request_invalid
    ).addButtons(DialogButton(R.string.general_ok))

    /**
     * Reads false unless the starting intent carries the flag.
     */
    private val flagPreference: Boolean by ExtraDelegate(efjll.eyijj(11779), false)

    override val pendingRetry: Boolean
        get() = retryPending

    /**
     * Read through deepLinkModel on every access, so after deepLinkModel.clear() this reflects the
     * cleared state.
     */
    private val deepLink: DeepLinkInfo?
        get() = deepLinkModel.deepLinkInfo

    private val initialRequest: OTPRequestRest?
        get() = deepLinkModel.otpRequest

    /**
     * Register a list of header buttons to read click events an open the selected fragment.
     */
    private fun bindMenuClicks() {
        // Each drawer entry gets a handler built with this activity; only the how-it-works entry
        // uses an inline lambda.
        binding.pendingRequestTxt.let {
            setClickHandler(it, OnClickHandler(this))
        }

        binding.howItWorksTxt.let {
            setClickHandler(it) { showHowItWorks() }
        }

        binding.aboutDanskeAppTxt.let {
            setClickHandler(it, ViewClickHandler5(this))
        }

        binding.privacyTxt.let {
            setClickHandler(it, MainActivity3ClickListener(this))
        }

        binding.settingsTxt.let {
            setClickHandler(it, SettingsClickHandler(this))
        }

        binding.deactivateTxt.let {
            setClickHandler(it, DeactivateClickHandler(this))
        }
    }

    /**
     * Passes delayReload false, so when handleRequest reaches its last branch the new approval
     * screen fades in.
     */
    override fun onOtpRequested(request: OTPRequestRest, lang: List<String>) =
        handleRequest(request, false, lang)

    /**
     * Configure the side drawer and header options.
     */
    private fun setupDrawer() {
        // Settings is hidden on tablets and shown otherwise, and this is set again on every
        // setupDrawer call.
        if (DeviceState.isTablet) {
            binding.settingsTxt.let {
                setVisibleOrGone(it, false)
            }
        } else {
            binding.settingsTxt.let {
                setVisibleOrGone(it, true)
            }
        }

        bindMenuClicks()

        // Lets views inside the drawer take focus before the drawer layout itself does.
        binding.drawerLayout.descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS
        // A transparent scrim leaves the content behind the open drawer undimmed.
        binding.drawerLayout.setScrimColor(Color.TRANSPARENT)

        binding.sidebarToggleImg.let {
            setClickHandler(it, OpenDrawerAction(this))
        }

        binding.drawerLayout.addDrawerListener(DrawerSlideListener(this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only request code 1 with RESULT_OK clears the presenter's request by setting it to null;
        // any other result is left to the base class.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            presenter.setRequest(null)
        }
    }

    /**
     * Called after [onRestoreInstanceState], [onRestart], or [onPause], for your activity to start
     * interacting with the user. At this point the activity is at the top of the activity stack,
     * with user input going to it.
     */
    override fun onResume() {
        Log2.d(TAG + efjll.eyijj(11810))
        super.onResume()

        if (DeviceState.isTablet) {
            binding.spinnerView.hideIndicator()
        }

        // Undoes the click block set in onPause only while the session lock is off; while it is
        // locked, the root stays non-clickable.
        if (!oceanSdk.sessionLock.isLocked()) {
            // Enable touch events once the session is unlocked.
            binding.root.isClickable = true

            binding.spinnerView.hideIndicator()
        }
    }

    override fun onBackPressed() {
        // Back first closes an open drawer; the default back handling runs only when the drawer is
        // already closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null bundle means a fresh start, so routing runs once; after recreation the fragment
        // manager restores the fragments itself. The stored request is cleared after routing so it
        // is not routed again.
        if (savedInstanceState == null) {
            Log2.d(TAG + efjll.eyijj(11807))
            routeInitialRequest(initialRequest, pendingStore.otpRequest)

            pendingStore.clearOtp()
        }

        // Set custom spinners for the loading and spinner views
        binding.loadingView.applyStyle(
            R.drawable.ic_spinner_white,
            R.color.colorPrimaryDarkTransparent50
        )
        binding.spinnerView.applyStyle(R.drawable.ic_spinner_white, R.color.colorPrimaryDark)

        setupDrawer()

        initPlaceholder()
    }

    private fun initPlaceholder() {
    }

    override fun checkRequestExpired() {
        // Acts only while an approval fragment is shown and not yet approved. It marks the
        // fragment approved before showing the dialog, so a second call adds no second dialog, and
        // the OK button finishes through FinishCallback.
        if (hasFragment(OtpApprovalFragment.getTag())) {
            val fragment = supportFragmentManager.findFragmentByTag(OtpApprovalFragment.getTag()) as OtpApprovalFragment

            if (!fragment.isApproved()) {
                fragment.markApproved()

                errorDialog.addButtons(
                    DialogButton(R.string.general_ok, FinishCallback(this))
                ).showWithCallback(
                    ErrorCode.REQUEST_EXPIRED,
                    supportFragmentManager,
                    TAG
                )
            }
        }
    }

    override fun onClose() {
        ExitTransitions.beforeFinish(this)

        finish()
    }

    /**
     * The flag becomes closeDrawer's animate argument, so callers that pass null animations close
     * the drawer without animation.
     */
    override fun setResendEnabled(enabled: Boolean) =
        binding.drawerLayout.closeDrawer(GravityCompat.START, enabled)

    override fun inflateBinding() = binding

    override fun isEnrollmentRequired() = this.backEnabled

    override fun isInactivityEnabled() = this.drawerEnabled

    /**
     * Also called from field initializers, which is why themeStyle must be declared above them.
     */
    override fun getLayoutId() = this.themeStyle

    override fun onNoOtpRequest() {
        presenter.retryOTP(true)
    }

    override fun getLoadingIndicator(): LoadingIndicator {
        return binding.loadingView
    }

    override fun showLoading() {
        binding.loadingView.show()
    }

    override fun hideLoading() {
        binding.loadingView.hide()
    }

    override fun setInputEnabled(enable: Boolean) {
        // && binds tighter than ||, so home is shown when ScreenFragment is present and enable is
        // true, or when OtpSuccessFragment is present whatever enable is.
        if (hasFragment(ScreenFragment.getTagName()) && enable || hasFragment(OtpSuccessFragment.className)) {
            showHomeFragment()
        }
    }

    override fun onStart() {
        super.onStart()
        Log2.d(TAG + efjll.eyijj(11811))

        // Disposing first keeps repeated onStart calls from stacking subscriptions.
        loadingDisposable?.dispose()
        // The cast throws if the presenter is not a LoadingPresenter; stream errors go to
        // LoadingErrorHandler and each item to LoadingStateObserver.
        loadingDisposable = (presenter as LoadingPresenter<*>).getLoadingFlowable().applyFlowableSchedulers()
            .subscribeBy(
                onError = LoadingErrorHandler,
                onNext = LoadingStateObserver(this)
            )
            .addTo(disposables)
    }

    override fun onOtpRequestReceived(request: OTPRequestRest) {
        presenter.setRequest(request)
    }

    /**
     * Shows the result of the given request, or hands it to the deep link it belongs to.
     */
    override fun showOtpRequest(otpRequest: OTPRequestRest) {
        // A new feedback dialog is built and a metric is reported only while the presenter reports
        // loading.
        if (presenter.isLoading()) {
            feedbackDialog = getFeedbackDialog().also { it.show(supportFragmentManager, TAG) }
            AppDynamicsReporter.reportMetric(flowViewModel.getUserFeedbackLabel(efjll.eyijj(11803)))
        }

        // A null deep link compares unequal to true, so it takes the else path; with the feature
        // flag on, the session is cleared before the success screen replaces the container.
        if (deepLink?.matchesOtpRequest(otpRequest) == true) {
            openDeepLink(true, otpRequest)
        } else {
            if (FeatureFlags.isEnabled()) {
                clearSession()
            }
            showOtpFragment(otpRequest)
        }
    }

    override fun handleRequest(request: OTPRequestRest, delayReload: Boolean, lang: List<String>?) {
        // QR requests without a language list bypass fragment checks: with a deep link callback
        // they go to approval with the link's extra, otherwise to the scan screen.
        if (request.isQR && lang == null) {
            if (deepLink?.link != null) {
                showRequestFragment(
                    request, getFadeAnimations(),
                    null, deepLink?.extra
                )
            } else {
                showQrFragment(request, getFadeAnimations())
            }
        } else if (!hasFragment(OtpHomeFragment.TAG) && !hasFragment(ScreenFragment.getTagName()) &&
            !hasFragment(OtpSuccessFragment.className) && !hasFragment(ScanFragment.TAG) ||
            hasFragment(BiometricLogonFragment.tag()) || hasFragment(HomeFragment.TAG)
        ) {
            // An approval screen may already be showing; decide whether the new request replaces it.
            if (hasFragment(OtpApprovalFragment.getTag())) {
                val fragment = supportFragmentManager.findFragmentByTag(OtpApprovalFragment.getTag()) as OtpApprovalFragment

                // The retry dialog appears only while the shown request is unapproved and the new
                // one is a different request under the same notification. Otherwise the fragment is
                // replaced only when the content differs, so the same request does not restart the
                // screen.
                if (!fragment.isApproved() && fragment.isDifferentRequest(request) && fragment.isSameNotification(request)) {
                    showRetryDialog(request, lang)
                } else {
                    errorDialog.dismiss()

                    if (!fragment.isContentSame(request)) {
                        showRequestFragment(request, getFadeAnimations(), lang)
                    }
                }
            }
        } else {
            val requestResume = getFadeAnimations()
            // With delayReload true, animations are null, so the fragment swaps without a fade and
            // the drawer closes without animation.
            val anim = if (delayReload) null else requestResume

            showRequestFragment(request, anim, lang)
        }
    }

    override fun showError(type: ErrorCode) {
        // Only SETTINGS_REQUEST_FAILED gets a retry action; every other code gets the default
        // button on the same shared dialog.
        val errorDialog = if (type == ErrorCode.SETTINGS_REQUEST_FAILED) {
            alertDialog.withAction(SettingsRetryAction(this))
        } else {
            alertDialog.withDefaultButton()
        }

        errorDialog.showWithCallback(type, supportFragmentManager, TAG)
    }

    override fun onOtpRequestHandled(request: OTPRequestRest) {
        // A matching deep link is answered with showRequest false, which shows home; otherwise
        // home is shown directly. In both cases the request is sent afterwards.
        if (deepLink?.matchesOtpRequest(request) == true) {
            openDeepLink(false, request)
        } else {
            returnToHome()
        }

        presenter.sendRequest(request)
    }

    override fun onResendClicked() {
        // Resend is ignored when the starting intent carried the recovery flag.
        if (!isFlagSet()) {
            presenter.retryOTP(true)
        }
    }

    override fun onClose_() {
        val errorDialog = alertDialog.withCloseButton()

        errorDialog.show(supportFragmentManager, TAG)
    }

    internal fun showHomeFragment() {
        // Builds a new home fragment on every call, even when home is already shown, after asking
        // the presenter to retry.
        presenter.retryOTP(true)

        replace(
            R.id.fragmentContainer, OtpHomeFragment(), OtpHomeFragment.TAG,
            animations = getFadeAnimations()
        )
    }

    override fun clearInput() {
        ActivityNavigator.startForResult(this)
    }

    override fun clearTaskAndExit() {
        // finishAffinity also finishes the activities below this one in the task that share its
        // affinity.
        ExitTransitions.beforeFinishAffinity(this)
        finishAffinity()
    }

    override fun onSubmitted() {
        alertDialog.withRetryButton().show(supportFragmentManager, TAG)
    }

    /**
     * Returns the injected instance, so presenter and flowViewModel are the same object.
     */
    override fun createPresenter(): OtpRequestPresenter = flowViewModel

    private fun showOtpFragment(otpRequest: OTPRequestRest) {
        val fragment = OtpSuccessFragment.newFragment(otpRequest)
        val tag: String = OtpSuccessFragment.className

        val animations = getFadeAnimations()

        // Uses replaceFragment, while the other screens here use replace.
        replaceFragment(R.id.fragmentContainer, fragment, tag, animations = animations)
    }

    internal fun showRequestFragment(
        requestAction: OTPRequestRest, isArray: IntArray?,
        language: List<String>? = null, pushRequest: String? = null
    ) {
        // isArray holds the enter and exit animations; null swaps without animation. pushRequest
        // reaches the approval fragment as the deep link extra.
        setResendEnabled(isArray != null)
        val fragment = OtpApprovalFragment.newInstance(requestAction, language, pushRequest)
        val tag = OtpApprovalFragment.getTag()

        replace(R.id.fragmentContainer, fragment, tag, animations = isArray)
    }

    private fun showQrFragment(request: OTPRequestRest, animate: IntArray?) {
        setResendEnabled(animate != null)

        val fragment = ScanFragment.newFragment(request)
        val tag = ScanFragment.TAG

        replace(R.id.fragmentContainer, fragment, tag, animations = animate)
    }

    /**
     * Closes the drawer and shows the about screen unless it is already shown.
     */
    internal fun showAboutFragment() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)

        if (!hasFragment(HomeFragment.TAG)) {
            replace(
                R.id.fragmentContainer,
                HomeFragment(),
                HomeFragment.TAG,
                animations = getFadeAnimations()
            )
        }
    }

    /**
     * Closes the drawer and opens how it works with the pages of the country chosen at enrollment.
     */
    internal fun showHowItWorks() {
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        ActivityLauncher2.launch(this, sessionManager.userId.orEmpty())
    }

    internal fun returnToHome() {
        // Closes the drawer with animation, then rebuilds home.
        setResendEnabled(true)
        showHomeFragment()
    }

    /**
     * Asks the user to confirm deactivating the app.
     */
    internal fun showDeactivationDialog() {
        // Cancel comes first and deactivate second; only deactivate carries an action,
        // ApplyChangeAction.
        val disableButton = DialogButton(R.string.app_deactivation_button, ApplyChangeAction(this))
        val cancelButton = DialogButton(R.string.general_cancel)

        alertDialog.setTitleRes(R.string.app_deactivation_message)
            .addButtons(cancelButton, disableButton)
            .show(supportFragmentManager, TAG)
    }

    /**
     * Shows the "request newer" error; its OK button opens the given request.
     */
    private fun showRetryDialog(request: OTPRequestRest, nameLang: List<String>? = null) {
        // The OK action gets the request and language list so it can open that request itself.
        errorDialog
            .addButtons(DialogButton(R.string.general_ok, OtpRequestActionB(this, request, nameLang)))
            .showWithCallback(ErrorCode.REQUEST_NEWER, supportFragmentManager, TAG)
    }

    override fun getScreenName() = this.screenName

    private fun routeInitialRequest(
        pushRequest: OTPRequestRest?,
        loadManager: OTPRequestRest?
    ) {
        // First match wins: intent flag, then the deep link request, then the stored request, then
        // home. Example: flag unset, no deep link request, a stored QR request and no callback
        // link lead to the scan screen.
        when {
            isFlagSet() -> showRecoveryFragment()
            pushRequest != null -> showRequestFragment(pushRequest, getFadeAnimations())
            loadManager != null -> {
                if (loadManager.isQR) {
                    if (deepLink?.link != null) {
                        showRequestFragment(
                            loadManager, getFadeAnimations(),
                            null, deepLink?.extra
                        )
                    } else {
                        showQrFragment(loadManager, getFadeAnimations())
                    }
                } else
                    showRequestFragment(loadManager, getFadeAnimations())
            }
            else -> showHomeFragment()
        }
    }

    @SuppressLint("InlinedApi")
    private fun openDeepLink(showRequest: Boolean, otpRequest: OTPRequestRest) {
        // The screen is switched before the callback app is launched, so this activity is already
        // on the right fragment when it returns.
        if (showRequest) {
            showOtpFragment(otpRequest)
        } else {
            showHomeFragment()
        }

        val link = deepLink
        if (link != null) {
            val callbackUrl = link.link
            if (callbackUrl != null) {
                try {
                    val callbackIntent = Intent(efjll.eyijj(11780), Uri.parse(callbackUrl))
                    callbackIntent.putExtra(efjll.eyijj(11781), showRequest)
                    callbackIntent.addCategory(efjll.eyijj(11782))
                    // Assigning flags replaces any set earlier. This flag starts the intent only
                    // if a non-browser app handles the URL, and otherwise throws
                    // ActivityNotFoundException. The lint suppression is needed because the
                    // constant is newer than the minimum API.
                    callbackIntent.flags = Intent.FLAG_ACTIVITY_REQUIRE_NON_BROWSER
                    startActivity(callbackIntent)
                } catch (e: ActivityNotFoundException) {
                    // A missing handler is only logged with the URL; the deep link is still
                    // cleared below.
                    Log2.e(efjll.eyijj(11783) + callbackUrl)
                }
            }
        }

        // Cleared even when no callback ran, so later requests no longer match this link.
        deepLinkModel.clear()
    }

    private fun createFeedbackDialog(): AlertDialogFragment =
        AlertDialogFragment(getLayoutId()).setTitleRes(
            R.string.enjoying_danske_id
        ).addButtons(
            if (oceanSdk.preferences.getLastUserFeedbackDialogDate().time == 0L) {
                DialogButton(R.string.not_now, FeedbackLaterAction(this))
            } else {
                DialogButton(R.string.general_no, FeedbackDismissAction(this))
            },
            DialogButton(R.string.general_yes, FeedbackAcceptAction(this))
        )

    /**
     * Builds a new dialog on every call; nothing is cached.
     */
    private fun getFeedbackDialog() = createFeedbackDialog()

    override fun showCloseButton() {
        binding.sidebarToggleImg.let {
            it.visibility = View.VISIBLE
        }
    }

    override fun hideCloseButton() {
        // GONE also removes the toggle from layout, unlike INVISIBLE.
        binding.sidebarToggleImg.let {
            it.visibility = View.GONE
        }
    }

    /**
     * Locks and resets the session settings, opening the lock screen while an update is running.
     */
    private fun clearSession() {
        // Locking comes first. Only when enabled are settings reset, auth opened during an update,
        // and pending and locked cleared; otherwise the lock stays set.
        sessionManager.isLocked = true
        if (sessionManager.isEnabled) {
            sessionManager.reset()

            if (sessionManager.isUpdating) {
                AuthActivity.openAuth(this)
            }

            sessionManager.isPending = false
            sessionManager.isLocked = false
        }
    }

    private fun isFlagSet(): Boolean = flagPreference

    override fun onPause() {
        Log2.d(TAG + efjll.eyijj(11809))

        // Touches are blocked and the spinner hidden before the base pause runs; onResume restores
        // clicks only when the session is unlocked.
        binding.root.isClickable = false
        binding.spinnerView.hide()
        super.onPause()
    }

    override fun onDestroy() {
        Log2.d(TAG + efjll.eyijj(11808))

        // Subscriptions are disposed and every dialog dismissed before the base destroy runs.
        disposables.dispose()
        alertDialog.dismiss()
        errorDialog.dismiss()
        feedbackDialog?.dismiss()

        super.onDestroy()
    }

    private fun showRecoveryFragment() {
        // Schedules the next step with false, then shows the recovery screen without animations.
        flowViewModel.scheduleNext(false)

        replace(
            R.id.fragmentContainer, ScreenFragment(),
            ScreenFragment.getTagName()
        )
    }
}
