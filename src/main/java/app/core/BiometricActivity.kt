/*
 * Hosts the biometric sign-in screen. onCreate sets up the title, description, cancel link and
 * authenticate button. onStart subscribes to the session controller's event stream, whose events
 * cancel pending callbacks, close the screen, vibrate on failure or drive a lockout countdown
 * dialog. The keep-authenticated extra decides whether the timer flag is switched on and whether
 * back navigation returns normally or leaves for the auth or registration screen. The lockout
 * dialog is built once per instance, shown again with new titles, and dismissed on destroy.
 */
package app.core

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import android.os.Bundle
import androidx.biometric.BiometricPrompt
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.main.OceanSdk
import java.util.concurrent.TimeUnit

class BiometricActivity : SessionActivity2() {

    companion object {
        init {
            // Runs when the class is initialized, so it comes before StringPool.get lookups in
            // instance field initializers such as screenName.
            StringPool.load(BiometricActivity::class.java, 631)
        }
        @JvmStatic
        fun doNothing(): Unit {
        }
        private val CLASS_NAME = BiometricActivity::class.java.canonicalName
        @JvmField
        val EMPTY_TAG: String? = null
    }

    override val screenName: String = StringPool.get(6992)
    /**
     * Created once, on first access; SYNCHRONIZED lets any thread reach it first and still get the
     * same instance.
     */
    override val sessionController: BiometricAuthViewModel by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ViewModelLazyFactory(this, null, null)
    )
    val supportsSessionLock: Boolean by lazy(SessionLockInitializer(this))
    override fun isSessionLockEnabled() = supportsSessionLock
    override val viewBinding: BiometricsBinding by lazy(BiometricsBindingInitializer(this))
    private val oceanSdk: OceanSdk by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        OceanSdkLazyFactory(this, null, null)
    )
    /**
     * Backed by ExtraDelegate with a default of true; it picks the back-navigation branch and
     * whether onCreate turns the timer flag on.
     */
    internal val isKeepAuthenticated: Boolean by ExtraDelegate(StringPool.get(6993), true)

    private var isTimerInterrupted: Boolean = false
    /**
     * Built once with maxAttempts (2) and not dismissable, so it closes only through its continue
     * button, whose SessionClosingHandler gets this activity, or through a dismiss in
     * showLockoutCountdown or onDestroy.
     */
    private val lockoutDialog = EnrollmentDialog(maxAttempts)
        .setTitleRes(R.string.fingerprint_lockout)
        .addButtons(
            DialogButton(
                R.string.general_continue,
                SessionClosingHandler(this)
            )
        )
        .setDismissable(false)
    override val isAuthenticated: Boolean get() = true
    override val maxAttempts: Int get() = 2

    override fun onBackPressed() {
        // Without keep-authenticated, back does not pop this screen but goes through exitApp,
        // which finishes the task's activities.
        if (isKeepAuthenticated) {
            super.onBackPressed()
            FragmentTransitions.applySlideFromLeft(this)
        } else {
            exitApp()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The only shown place that sets the flag read by isTimerEnabled; when the extra is false,
        // the flag stays false.
        if (isKeepAuthenticated) {
            setInteractive(true)
        }
        viewBinding.splashIcon.setSpinner(R.drawable.ic_spinner_white, R.color.colorPrimaryDarkTransparent50)
        setupBiometricsText()
        setupCancelLink()
        setupPrimaryButton()
    }

    private fun setupCancelLink() {
        val mLinkCancel = viewBinding.linkCancel
        ViewAnimators.setClickHandler(mLinkCancel, (CancelClickHandler(this)))
    }

    private fun setupBiometricsText() {
        // With no biometrics reported, the layout's own texts remain; the content description adds
        // the heading string to the title.
        if (oceanSdk.biometrics.hasBiometrics(this)) {
            viewBinding.biometricInfoTitle.setText(R.string.biometrics_title)
            viewBinding.biometricInfoTitle.contentDescription =
                resources.getString(R.string.biometrics_title) + " " + getString(R.string.heading)
            viewBinding.biometricInfoContent.setText(R.string.biometrics_description)
            viewBinding.btnAuthenticate.setText(R.string.biometrics_button)
        }
    }
    private fun setupPrimaryButton() {
        val mAuthenticateButton = viewBinding.btnAuthenticate
        ViewAnimators.setClickHandler(mAuthenticateButton,(AuthenticateClickHandler(this)))
    }

fun setInteractive(boolean: Boolean) {
    isTimerInterrupted = boolean
}

override val isTimerEnabled: Boolean get() = isTimerInterrupted
    private fun vibrateOnFailure() {
        oceanSdk.biometrics.vibrate(this)
    }

    /**
     * Unmatched events are ignored. CloseEvent goes through runOnUiThread so onBackPressed runs on
     * the main thread whatever thread delivers it.
     */
    private fun handleEvent(event: Event) {
        when (event) {
            CancelPendingEvent -> {
                cancelPendingCallbacks()
            }
            CloseEvent -> {
                runOnUiThread {
                    onBackPressed()
                }
            }
            EmptyObject -> {
                vibrateOnFailure()
            }
            is LockoutEvent -> {
                showLockoutCountdown(event.remainingSeconds)
            }
            else -> Unit
        }
    }

    private fun observeSession() {
        // Subscribed on every onStart and added to disposables; errors go to ErrorLogger and never
        // reach handleEvent.
        val eventStream = sessionController.events()
            .applyFlowableSchedulers()
        eventStream.subscribeBy(
            ErrorLogger,
            onNext = this::handleEvent
        ).addTo(disposables)
    }

    override fun onSessionExpired() {
        viewBinding.splashIcon.runWhenDetached()
    }

    override fun onSessionResumed() {
        viewBinding.splashIcon.runWhenLaidOut()
    }

    override val sessionListener: LoadingIndicator
        get() = viewBinding.splashIcon

    override fun onStart() {
        super.onStart()
        ActivityStartHandler.onStart(this, true)
        observeSession()
    }

    private fun cancelPendingCallbacks() {
        // Passing null clears every pending callback and message on the title view's handler, not
        // just one.
        viewBinding.biometricInfoTitle.handler.removeCallbacksAndMessages(null)
    }

    override fun onDestroy() {
        // The lockout dialog is dismissed before the superclass teardown runs.
        lockoutDialog.dismiss()
        super.onDestroy()
    }

    private fun showLockoutCountdown(mLockoutTimeLeft: Int) {
        // A zero or negative time ends the lockout: remainingSeconds 0 dismisses the dialog and
        // clicks the authenticate button to start a new attempt, with no title update.
        if (mLockoutTimeLeft <= 0) {
            lockoutDialog.dismiss()
            viewBinding.btnAuthenticate.performClick()
            return
        }

        // For 30 seconds, both "30" and its formatted duration fill fingerprint_lockout, replacing
        // the construction-time title; show uses CLASS_NAME as the tag.
        val timerText = FeedbackHelper.formatDuration(resources, mLockoutTimeLeft.toLong(),
            TimeUnit.SECONDS
        )
        val title = getString(
            R.string.fingerprint_lockout,
            mLockoutTimeLeft.toString(),
            timerText
        )

        lockoutDialog.setTitle(title)
        lockoutDialog.show(supportFragmentManager,
                CLASS_NAME
            )
    }

    internal fun buildPromptInfo(): BiometricPrompt.PromptInfo {
        // The negative button text is required here, because BiometricPrompt's builder rejects
        // prompt info without one when device credentials are not allowed.
        return BiometricPrompt.PromptInfo.Builder()
            .setNegativeButtonText(getString(R.string.biometrics_prompt_cancel))
            .setTitle(getString(R.string.biometrics_prompt_title))
            .setDescription(getString(R.string.biometrics_prompt_description_activation))
            .build()
    }

    private fun exitApp() {
        // The feature flag picks the destination; in both cases finishAffinity then closes the
        // activities that share this task's affinity.
        if (FeatureFlags
                .isEnabled()
        ) {
            AuthNavigator.openAuth(this)
        } else {
            ActivityNavigator
                .openRegistration(this)
        }

        finishAffinity()
    }


}
