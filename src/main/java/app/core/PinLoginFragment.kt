/*
 * Runs a PIN login screen. On start it resets the title, description and input. Unless
 * NativeBridge.isActive, it also starts a session and subscribes to the PIN block status. In every
 * case it subscribes to the view model's login state, whose values go to PinLoginDispatcher. The
 * companion's dispatchEvent and onPinBlockStatus pass events to processEvent and
 * handlePinBlockStatus, which turn them into input changes, dialogs, OtpCallbacks calls on the
 * host context or a return to the splash screen. Two dialog fragments are reused across flows and
 * dismissed in onDestroyView, and view model jobs are disposed in onStop.
 */
package app.core

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.androidx.viewmodel.ext.android.viewModel

import io.reactivex.disposables.Disposable

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat

import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.common.controller.deeplink.model.DeepLinkInfo
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pinblock.model.PinBlockStatus

import java.util.concurrent.TimeUnit

class PinLoginFragment : BaseFragment<PinFragmentBinding>(1) {

    /**
     * Static entry points that take the fragment explicitly and forward to its private members, so
     * handler objects holding only the fragment can reach them.
     */
    companion object {
        private val TAG = PinLoginFragment::class.java.canonicalName

        fun tag(): String = TAG

        fun resetPin(fragment: PinLoginFragment) {
            fragment.showResetConfirmation()
        }

        fun dispatchEvent(fragment: PinLoginFragment, event: ControlBase) {
            fragment.processEvent(event)
        }

        fun onPinBlockStatus(fragment: PinLoginFragment, status: PinBlockStatus) {
            fragment.handlePinBlockStatus(status)
        }

        fun refreshPinState(fragment: PinLoginFragment) {
            fragment.refreshPinStatus()
        }

        /**
         * If the forced reset dialog closes before the handler marks resetState completed, the
         * whole task is finished instead of leaving the user on the PIN screen.
         */
        private fun onResetDialogDismissed(resetState: ResetState, fragment: PinLoginFragment, di: DialogInterface) {
            if (!resetState.completed) {
                fragment.activity?.finishAffinity()
            }
        }
    }

    override val viewModel: PinLoginController by viewModel()

    override val screenName: String = efjll.eyijj(13542)

    private val oceanSdk: OceanSdk by injectLazy()

    private val deepLinkStore: DeepLinkController by injectLazy()

    /**
     * Read from the fragment arguments, and true when the argument is absent, so a missing
     * argument means a forced reset session.
     */
    private val forcedReset: Boolean by ArgumentProperty(efjll.eyijj(13543), true)

    /**
     * Defaults to false, which lets tryBiometricLogin prompt; refreshPinStatus also reads it to
     * decide on the error dialog.
     */
    private val biometricPromptShown: Boolean by ArgumentProperty(efjll.eyijj(13544), false)

    /**
     * One dialog instance shared by the error, user blocked, forced reset, reset confirmation and
     * invalidated flows; each sets its own title and buttons before showing.
     */
    private val dialog = AlertDialogFragment(createDialogContext())

    /**
     * Cannot be dismissed by the user; updateLockoutTimer replaces its title on each tick and
     * closes it when the countdown ends.
     */
    private val fingerprintDialog = AlertDialogFragment(createDialogContext())
        .setTitleRes(R.string.fingerprint_lockout)
        .addButtons(DialogButton(R.string.general_continue, ContinueHandler(this)))
        .setDismissable(false)

    private val loginInteractor: ComponentType by injectLazy()

    /**
     * Holds the latest block status subscription so checkPinStatus can dispose the previous one
     * before subscribing again.
     */
    private var pendingSubscription: Disposable? = null

    /**
     * Same role for observeMigrationState, which showPinEntry can call many times.
     */
    private var migrationSubscription: Disposable? = null

    /**
     * Called when biometrics rejected. Shows warning
     */
    private fun showBiometricsInvalid() {
        oceanSdk.biometrics.vibrate(context)
        binding.titleText.shake()
        binding.pinInput.setMessageText(getString(R.string.biometrics_invalid))
    }

    /**
     * Displays PIN login error dialog
     */
    private fun showPinErrorDialog() {
        dialog.showUpgradeRequired(PinErrorHandler(this))
            .show(childFragmentManager, TAG)
    }

    /**
     * A positive count updates the title and shows the dialog only if it is not already showing,
     * so repeated ticks do not stack fragments. Zero or less closes it; for example, 90 passes
     * "90" and the formatted duration into the string.
     */
    private fun updateLockoutTimer(secondsLeft: Int) {
        if (secondsLeft > 0) {
            val lockoutDuration = FeedbackHelper.formatDuration(
                resources = resources,
                time = secondsLeft.toLong(),
                unit = TimeUnit.SECONDS)
            val message = getString(R.string.fingerprint_lockout, secondsLeft.toString(), lockoutDuration)

            fingerprintDialog.setTitle(message)

            if (!fingerprintDialog.isShowing()) {
                fingerprintDialog.show(childFragmentManager, TAG)
            }
        } else {
            fingerprintDialog.dismiss()
        }
    }

    /**
     * Displays a forced PIN reset and listens for user's reset confirmation
     */
    private fun handleForcedReset() {
        viewModel.clearLoading()
        showForcedPinReset()
    }

    /**
     * Show app as blocked. If context is null
     * tries to finish affinity from activity
     */
    private fun showPinBlocked(blockDurationMillis: Long) {
        viewModel.clearLoading()
        context?.run {
            // Clears any partly typed digits before locking the input.
            binding.pinInput.resetInput()
            // Input stays locked while the message explains how long the block lasts.
            binding.pinInput.setLocked(locked = true)
            showPinLogin()
            (this as? OtpCallbacks)?.onFailure()
            // The block length in milliseconds is split for display; 125000 ms becomes (2, 5),
            // which formatBlockDuration renders as minutes and seconds.
            val duration = blockDurationMillis.toMinutesAndSeconds()
            val durationText = formatBlockDuration(duration.first, duration.second)
            showAppBlocked(durationText)
        } ?: activity?.finishAffinity()
    }

    /**
     * Assures title color is white
     */
    private fun resetTitleColor() {
        context?.run {
            binding.titleText.setTextColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * Display a message showing the user that the app has been blocked.
     */
    private fun showAppBlocked(durationText: String) =
        binding.pinInput.setMessageText(getString(R.string.pin_app_blocked, durationText))

    private fun logoutAndExit() {
        activity?.run {
            SplashNavigator.openSplash(this)
            finishAffinity()
        }
    }

    /**
     * Under one minute only seconds are shown, for example (0, 45) gives "45" plus the seconds
     * label. Otherwise minutes, their label, the formatted seconds and the seconds label are
     * joined.
     */
    private fun formatBlockDuration(minutes: Int, seconds: Int) =
        if (minutes < 1) {
            "$seconds ${resources.getString(R.string.pin_max_attempts_second)}"
        } else {
            "$minutes ${resources.getString(R.string.pin_max_attempts_minute)} " +
                    "${String.format(efjll.eyijj(13562), seconds)} ${resources.getString(R.string.pin_max_attempts_second)}"
        }

    /**
     * Integer division drops the leftover milliseconds, so 59999 becomes 59 seconds, giving (0,
     * 59).
     */
    private fun Long.toMinutesAndSeconds(): Pair<Int, Int> {
        val totalSeconds = this / 1000L

        return Pair<Int, Int>(
            first = (totalSeconds / 60L).toInt(),
            second = (totalSeconds % 60L).toInt())
    }

    /**
     * Reached from checkPinStatus when NativeBridge.isActive; the dialog is only shown while a
     * context is attached.
     */
    private fun showUserBlocked() {
        binding.pinInput.resetInput()
        context?.run {
            dialog.setTitleRes(R.string.activation_user_blocked_dialog)
                .addButtons(DialogButton(R.string.general_close, UserBlockedHandler(this@PinLoginFragment)))
                .show(childFragmentManager, TAG)
        }
    }

    @SuppressLint("CheckResult")
    private fun observeMigrationState() {
        // Disposing first keeps repeated calls from leaving several connection checks running at
        // once.
        migrationSubscription?.dispose()
        migrationSubscription = loginInteractor.checkConnection()
            .applyFlowableSchedulers()
            .subscribeBy(
                onError = ThrowableLogger,
                onNext = LoggedInHandler(this))
            .addTo(disposables)
    }

    private fun closeApp() {
        activity?.run {
            SplashNavigator.openSplash(this)
            finishAffinity()
        }
    }

    /**
     * Shows the PIN login and notifies the host
     * that the flow was cancelled
     */
    private fun resetToLogin() {
        showPinLogin()
        (context as? OtpCallbacks)?.onCancel()
    }

    private fun showForcedPinReset() {
        // A fresh ResetState is created for each dialog, and the same instance goes to
        // ForcedResetHandler and to the dismiss listener, so the listener sees whether the reset
        // button completed it.
        val resetState = ResetState()
        val resetPinHandler = DialogButton(
            text = R.string.pin_reset_button_forced,
            onClick = ForcedResetHandler(this, resetState))

        dialog.setTitleRes(R.string.pin_reset_message_forced)
            .addButtons(resetPinHandler)
            .setOnDismissListener({ dialogInterface ->
                onResetDialogDismissed(resetState, this@PinLoginFragment, dialogInterface)
            })
            .show(childFragmentManager, TAG)
    }

    /**
     * Restores PIN entry when the PIN is not blocked
     */
    private fun showPinEntry() {
        // Undoes the lock that showPinBlocked sets once the status reports unblocked.
        binding.pinInput.setLocked(false)
        binding.pinInput.setMessageText(getString(R.string.pin_code))
        showPinLogin()
        // Connection checking restarts each time entry is restored.
        observeMigrationState()
        (context as? OtpCallbacks)?.onTimeout()
    }

    private fun buildBiometricPromptInfo(): BiometricPrompt.PromptInfo {
        return BiometricPrompt.PromptInfo.Builder()
            .setNegativeButtonText(getString(R.string.biometrics_prompt_cancel))
            .setTitle(getString(R.string.biometrics_prompt_title_after_enrollment))
            .setDescription(getString(R.string.biometrics_prompt_description))
            .build()
    }

    /**
     * Try to log user in with biometrics. If it is not available
     * user will log in with PIN
     *
     * We also check that prompt was not already fired
     */
    fun tryBiometricLogin() {
        // Does nothing without an activity. The prompt is used only when the device has
        // biometrics, the user enabled them and the argument says no prompt was shown yet; any
        // failed check falls back to PIN entry.
        activity?.run {
            when {
                oceanSdk.biometrics.hasBiometrics(applicationContext) &&
                        oceanSdk.preferences.isUseBiometrics() &&
                        !biometricPromptShown -> {
                    viewModel.loginWithBiometrics(this, buildBiometricPromptInfo())
                }
                else -> skipBiometrics()
            }
        }
    }

    private fun observeLoginState() {
        // Each value is handed to PinLoginDispatcher, and errors go to HandleExceptionReference;
        // the subscription is released with disposables.
        viewModel.getLoginState()
            .applyFlowableSchedulers()
            .subscribeBy(
                onError = HandleExceptionReference,
                onNext = PinLoginDispatcher(this))
            .addTo(disposables)
    }

    /**
     * Actions after PIN or biometrics have been
     * validated through the API endpoints
     */
    private fun processEvent(event: ControlBase) {
        // Maps each login event to one reaction. The object cases match single instances, and the
        // "is" cases read data carried by the event.
        when (event) {
            Unset -> binding.pinInput.showPinTooShort()
            NullContext -> showResetDialog()
            BiometricFailedState -> showBiometricsInvalid()
            BiometricInvalidatedState -> showFingerprintInvalidated()
            UnconfinedDispatcher -> logoutAndExit()
            EmptyElement -> closeApp()
            UpgradeRequiredState -> showPinErrorDialog()
            EmptyContext -> showPinLogin()
            NullObject -> resetToLogin()
            is EraseUserData -> closeApp()
            //Events with data
            is PinFailed -> binding.pinInput.showAttemptsLeft(event.attemptsLeft)
            is SecondsRemaining -> updateLockoutTimer(event.secondsLeft)
            is OtpRequestState -> {
                (context as? OtpCallbacks)?.onRequest(event.otpRequest)
            }
            EmptyContext3 -> {
                (context as? OtpCallbacks)?.onRetry()
            }
            // A blocked result does not lock the input here; it queries the current block status,
            // which then reaches handlePinBlockStatus.
            PinBlockedState -> checkPinStatus()
            PinResetState -> handleForcedReset()
        }
    }

    /**
     * Handler for pin block state.
     */
    private fun handlePinBlockStatus(status: PinBlockStatus) {
        when (status) {
            is PinBlockStatus.Blocked -> showPinBlocked(status.amountLeft)
            PinBlockStatus.Unblocked -> showPinEntry()
        }
    }

    /**
     * Only forwards the entered PIN; success or failure comes back later as a login state event.
     */
    override fun onPinSubmitted(pin: String) {
        viewModel.submitPin(pin)
    }

    override fun onDestroyView() {
        // Both dialogs are closed before the view goes away, so they are not left attached to a
        // destroyed view.
        dialog.dismiss()
        fingerprintDialog.dismiss()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // UI reset runs first, so every start begins with a cleared input and a fresh description.
        updateLoginUi()
        // With NativeBridge active, the session and block status check are skipped and the PIN
        // form is shown directly after login state observation begins.
        if (!NativeBridge.isActive) {
            refreshPinStatus()
            checkPinStatus()
        }
        observeLoginState()
        if (NativeBridge.isActive) {
            showPinLogin()
        }
    }

    override fun onStop() {
        // View model jobs are stopped on every stop, and onStart sets up its observation again.
        viewModel.disposeJobs()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backButton.visibility = View.GONE
        // The spoken description adds the heading label to the title text for accessibility.
        binding.titleText.contentDescription = "${resources.getString(R.string.pin_login_title)} ${getString(R.string.heading)}"

        setupForgotPinButton()

        val deepLinkInfo = getDeepLinkInfo()
        // The request id comes from the current deep link, or is null when there is none.
        viewModel.requestOtpById(deepLinkInfo?.requestId)

        // A biometrics migration error is reported only when the SDK says migration has not
        // happened.
        if (!oceanSdk.biometrics.hasMigrated()) {
            viewModel.migrateBiometricsError()
        }
    }

    private fun getDeepLinkInfo(): DeepLinkInfo? {
        return deepLinkStore.currentDeepLink()
    }

    private fun updateLoginUi() {
        binding.titleText.text = resources.getString(R.string.pin_login_title)
        resetTitleColor()
        binding.descriptionText.text = buildDescription()
        binding.pinInput.resetInput()
    }

    /**
     * Set title and show the PIN input and
     * the forgot PIN button.
     */
    private fun showPinLogin() {
        binding.titleText.text = resources.getString(R.string.pin_login_title)
        resetTitleColor()
        binding.titleText.resetTranslation()
        binding.pinInput.visibility = View.VISIBLE
        binding.forgotPinButton.visibility = View.VISIBLE
        (context as? OtpCallbacks)?.showForm(true)
        (context as? OtpCallbacks)?.onSuccess()
        (context as? OtpCallbacks)?.showCancelButton(false)
        (context as? OtpCallbacks)?.setKeyboardVisible(true)
    }

    /**
     * Skip biometrics and show PIN login
     */
    fun skipBiometrics() {
        viewModel.clearLoading()
        showPinLogin()
    }

    /**
     * Shows a dialog and resets the PIN input
     */
    private fun showResetDialog() {
        dialog.withGeneralErrorOk()
            .show(childFragmentManager, TAG)

        binding.pinInput.resetInput()
    }

    private fun setupForgotPinButton() {
        binding.forgotPinButton.visibility = View.VISIBLE

        binding.forgotPinButton.setClickHandler(ViewClickHandler3(this))
    }

    private fun refreshPinStatus() {
        // The session is started with the forced reset flag from the arguments.
        viewModel.startSession(forcedReset)

        // Outside a forced reset, a session whose biometric prompt was already shown goes straight
        // to the PIN error dialog.
        if (!forcedReset && biometricPromptShown) {
            showPinErrorDialog()
        }
    }

    /**
     * Called when the biometrics have been invalidated
     */
    private fun showFingerprintInvalidated() {
        binding.titleText.text = resources.getString(R.string.pin_login_title)
        resetTitleColor()
        (context as? OtpCallbacks)?.onSuccess()
        context?.run {
            dialog.setTitleRes(R.string.fingerprint_invalidated)
                .addButtons(DialogButton(R.string.general_ok))
                .show(childFragmentManager, TAG)
        }
    }

    private fun showResetConfirmation() {
        context?.run {
            dialog.setTitleRes(R.string.pin_reset_message)
                .addButtons(DialogButton(R.string.general_cancel),
                    DialogButton(R.string.pin_reset_button, ResetConfirmHandler(this@PinLoginFragment)))
                .show(childFragmentManager, TAG)
        }
    }

    /**
     * If the deep link targets the bank, the open bank flow is flagged
     * and another text is shown; otherwise, the default text
     */
    private fun buildDescription(): String {
        val deepLinkInfo = getDeepLinkInfo()

        return if (deepLinkInfo?.destination is Destination.OpenBank) {
            // Setting the flag is a side effect of building the text, so it happens on every
            // updateLoginUi call while an OpenBank deep link is current.
            deepLinkStore.flag = true
            resources.getString(R.string.authorise_cma_pin_screen_info_text)
        } else {
            resources.getString(R.string.pin_login_description)
        }
    }

    private fun checkPinStatus() {
        // With NativeBridge active the user blocked dialog is shown instead of querying block
        // status.
        if (NativeBridge.isActive) {
            showUserBlocked()
        } else {
            pendingSubscription?.dispose()
            pendingSubscription = viewModel.pinBlockStatusStream()
                .applyFlowableSchedulers()
                .subscribeBy(
                    onError = HandleExceptionReference,
                    onNext = PinBlockStatusHandler(this))
                .addTo(disposables)
        }
    }
}
