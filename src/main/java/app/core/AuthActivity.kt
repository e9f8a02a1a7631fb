/*
 * Hosts the PIN login screen and decides where the user goes once login succeeds. On first
 * creation it puts the login fragment into the container. Each time biometrics might have changed,
 * it sets or clears the keypad's listener. When onRetry or onRequest fires, it resets the shared
 * session state. It then opens the CMA challenge for an OpenBank deep link, or goes through
 * routeAfterLogin, and finishes. The Koin-injected controllers hold the state that crosses
 * screens: the deep link, the pending OTP request and the session flags.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import org.koin.android.ext.android.inject

/**
 * Hosts the login fragment and routes to the next screen once login completes.
 */
class AuthActivity : ThemedActivity(3), OtpCallbacks, TaskHandler {
    companion object {
        init {
            // Registers this class with the string table before any lookup
            StringTable.register(AuthActivity::class.java, 895)
        }

        @JvmField
        val extraDeepLink: String? = null
        @JvmField
        val extraOtpRequest: String? = null

        /** Opens the PIN login, as the session screens do when their inactivity timer locks the session. */
        @JvmStatic
        fun openAuth(context: Context) {
            val intent = Intent(context, AuthActivity::class.java)
            // The lifecycle policy opens it from the application's context, outside any activity's task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    private val oceanSdk: OceanSdk by inject()
    private val deepLinkViewModel: DeepLinkController by inject()

    private val routerViewModel: PushOtpCallbacks by inject()

    private val sessionViewModel: BlacklistSettings by inject()

    /**
     * Passed to the fragment as showNotNowButton, and read again in routeAfterLogin to decide
     * whether the biometrics screen opens.
     */
    private val biometricsFlag: Boolean by ExtraDelegate(StringTable.lookup(10814), true)
    private val firstLaunchFlag: Boolean by ExtraDelegate(StringTable.lookup(10815), false)

    override val screenName: String get() = StringTable.lookup(10813)

    override fun isSessionLockEnabled(): Boolean = true

    private fun refreshBiometrics() {
        // Attaches this activity to the keypad only when the device has biometrics and the user
        // has turned them on. onCreate, onStart2 and onSuccess each call this, so the choice
        // follows any change in settings.
        if (oceanSdk.biometrics.hasBiometrics(this) && oceanSdk.preferences.isUseBiometrics()) {
            binding.keypad.setListener(this)
        } else {
            binding.keypad.setListener(null)
        }
    }

    override fun onStart2() {
        refreshBiometrics()
    }

    override fun runTask() {
        // Does nothing when no PinLoginFragment is attached.
        findOtpFragment()?.tryBiometricLogin()
    }

    override fun onCancel() {
        // Detaches this activity from the keypad until the next refreshBiometrics call.
        binding.keypad.setListener(null)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Drops the pending deep link and OTP request before closing every activity in the task,
        // so a later login starts without them.
        deepLinkViewModel.clear()
        routerViewModel.otpRequest = null
        finishAffinity()
    }

    override fun setKeyboardVisible(visible: Boolean) {
        binding.keypad.setHiddenKeepingSpace(!visible)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The form starts hidden but keeps its layout space.
        showForm(false)
        refreshBiometrics()
        binding.loadingOverlay.setSpinner(R.drawable.ic_spinner_white, R.color.colorPrimaryDarkTransparent50)
        binding.cancelButton.setClickHandler { onBackPressed() }
        // Runs only on first creation, because after a restore the fragment manager re-adds the
        // existing login fragment.
        if (savedInstanceState == null) {
            FragmentTransitions.replaceFragment(
                activity = this,
                containerId = R.id.fragmentContainer,
                fragment = FragmentFactory3.createFragment(
                    showNotNowButton = biometricsFlag,
                    isPinReset = firstLaunchFlag
                ),
                tag = FragmentFactory3.getFragmentTag()
            )
        }
    }

    override fun showForm(visible: Boolean) {
        binding.formLayout.setHiddenKeepingSpace(!visible)
    }

    override fun showCancelButton(visible: Boolean) {
        binding.cancelButton.setVisibleOrGone(visible)
    }

    private fun resetSession() {
        // The session ends unlocked and not pending only when it is enabled; otherwise it stays
        // locked.
        sessionViewModel.isLocked = true
        if (sessionViewModel.isEnabled) {
            sessionViewModel.reset()
            sessionViewModel.isLocked = false
            sessionViewModel.isPending = false
        }
    }

    /**
     * The notification permission screen needs the feature flag plus either an update in progress
     * or an unconfirmed session without notification permission.
     */
    private fun routeAfterLogin() {
        // Example: with the flag on, not updating, not synced and notifications denied, the value
        // is true and the login opens again. If the session is synced and not updating, it is
        // false.
        val needsPhoneNumber =
            FeatureFlags.isEnabled() &&
                    (sessionViewModel.isUpdating || (!sessionViewModel.isSynced && !isNotificationGranted()))
        when {
            needsPhoneNumber -> {
                AuthNavigator.openAuth(this)
            }
            isLocationGranted() -> {

                if (!biometricsFlag) startActivity(Intent(this, BiometricActivity::class.java))
                // Returns before finishAffinity, so the task stays open; the biometrics screen
                // starts only when biometricsFlag is false.
                return
            }
            else -> {
                ActivityNavigator2.openHomeScreen(this)
            }
        }
        // Reached only from the first and else branches, after the next screen has started.
        finishAffinity()
    }

    private fun findOtpFragment(): PinLoginFragment? {
        return supportFragmentManager.fragments
            .filterIsInstance<PinLoginFragment>()
            .firstOrNull()
    }

    override fun onSuccess() = refreshBiometrics()

    /**
     * Hides the keypad and keeps its space.
     */
    override fun onFailure() = setKeyboardVisible(false)

    override fun onTimeout() {
        // Turns the keypad back on after a timeout.
        binding.keypad.enable()
    }

    override fun onRetry() {
        val deepLinkInfo = deepLinkViewModel.currentDeepLink()

        resetSession()

        // An OpenBank destination skips routeAfterLogin and passes the deep link's link to the
        // challenge screen; either way, this activity then finishes.
        if (deepLinkInfo?.destination is Destination.OpenBank) {
            CmaChallengeActivity.start(this, deepLinkInfo.link)
        } else {

            routeAfterLogin()
        }
        finish()
    }

    override fun onRequest(otpRequest: OTPRequestRest) {
        resetSession()
        // Stores the request. Routing happens only when a deep link is present; otherwise the
        // activity just finishes.
        deepLinkViewModel.otpRequest = otpRequest
        if (deepLinkViewModel.currentDeepLink() != null) {

            routeAfterLogin()
        }
        finish()
    }
}
