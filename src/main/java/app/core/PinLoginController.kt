/*
 * Runs the login screen against the SDK and reports each outcome as a ControlBase state on
 * loginState. OTP bodies pushed through otpCallbacks are fetched by id. While a fetch runs, the
 * gate functions hold biometric and PIN results until its status reaches otpResults. Both login
 * paths also pair their result with a status on otpRequests, which only requestOtpById feeds.
 * Subscriptions go into disposables, except the biometric login, which goes into observeLoading().
 */
package app.core

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import com.lorbelio.danskeid.sdk.pin.model.PinValidation
import com.lorbelio.danskeid.sdk.pinblock.model.PinBlockStatus
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.rxkotlin.zipWith
import io.reactivex.Observable

class PinLoginController(
        private val oceanSdk: OceanSdk,
        private val otpCallbacks: PushOtpCallbacks,
        private val pinConfigs: PinConfigs
) : BiometricViewModel(oceanSdk) {
    internal val loginState = EventChannel2.create<ControlBase>()
    /**
     * Fed only by requestOtpById, and both login paths pair their result with a status from here,
     * while otpResults below is fed by the push-driven fetches in requestOtp.
     */
    private val otpRequests = StatusCallback.create<NetworkStatus<OTPRequestRest>>()
    private val otpResults = StatusCallback.create<NetworkStatus<OTPRequestRest>>()
    /**
     * True from the arrival of an OTP body until just before its fetched status is pushed, and the
     * gates read it.
     */
    private var otpPending = false
    /**
     * Read by the OutOfAttempts branch as the outcome before the current one.
     */
    private var lastBiometricResult: CipherResult? = null

    fun getLoginState(): Observable<ControlBase> = loginState.observe()

    /**
     * With isOtpReceived true, each session status restarts OTP listening through switchMap,
     * dropping the earlier listener. Otherwise OTP listening starts at once and the session-init
     * stream is never subscribed.
     */
    fun startSession(isOtpReceived: Boolean) {
        val sessionInit = oceanSdk.session.sessionInit(DeactivationReason.BACKEND_SESSION_INIT_LOGIN).toObservable()
                .doOnNext { it.handleSessionError() }

        val initFlow = if (isOtpReceived) {
            sessionInit
                    .switchMap { requestOtp() }
        } else {
            requestOtp()
        }

        // The empty onError swallows any error, which ends the flow, OTP listening included, with
        // no state sent.
        val disposable = initFlow
            .applyFlowableSchedulers()
            .subscribeBy(onError = {})

        disposable.store(disposables)
    }

    /** While an OTP request is pending, each item is held back until its result has arrived. */
    private fun <T> gateOtpStream(flow: Observable<T>): Observable<T> {
        return flow.flatMap {
            val item = Observable.just(it)
            if (otpPending) {
                // Subscribes to otpResults just for this item and releases it on the next status,
                // whatever that status holds.
                otpResults.observe().take(1).flatMap { item }
            } else {
                item
            }
        }
    }

    /**
     * flatMapSingle lets fetches for several bodies run at once.
     */
    private fun requestOtp(): Observable<NetworkStatus<OTPRequestRest>> {
        val otpRequestFlow = otpCallbacks.observeOtpBody()
                .doOnNext { otpPending = true }
            .flatMapSingle {
                oceanSdk.appRequests.getOTPRequestById(appLanguage, it.requestId)
            }
                .doOnNext {
                    it.response?.let { response ->
                        otpCallbacks.otpRequest = response
                        otpCallbacks.refreshOtp()
                    }
                }

        // The flag is cleared before the status goes to otpResults, so no item arriving after that
        // emission waits for a later fetch.
        return otpRequestFlow.doOnNext { otpPending = false }.doOnNext(otpResults::onNext)
    }

    /** Same as [gateOtpStream], for a single result. */
    private fun <T> applyPinGateStream(single: EventSingle<T>): EventSingle<T> {
        return single.flatMap {
            val item = EventSingle.just(it)
            if (otpPending) {
                otpResults.firstOrError().flatMap { item }
            } else {
                item
            }
        }
    }

    override fun onRetryTick(remaining: Int) {
        loginState.onNext(SecondsRemaining(remaining))
    }

    /**
     * Only UpgradeRequired and UserBlocked produce a state; every other status, success included,
     * passes through silently.
     */
    private fun NetworkStatus<Any>.handleSessionError() {
        when (error) {
            is NetworkStatus.Error.UpgradeRequired -> {
                loginState.onNext(UpgradeRequiredState)
            }

            is NetworkStatus.Error.UserBlocked -> {
                loginState.onNext(EmptyElement)
            }

            else -> {}
        }
    }

    fun migrateBiometricsError(): Throwable? {
        return oceanSdk.biometrics.migrateAndDisableBiometrics().blockingGet()
    }

    fun disposeJobs() {
        // Clears what startSession, submitPin, requestOtpById and deactivateUser stored; a running
        // biometric login lives in observeLoading() and is untouched.
        disposables.clear()
    }

    fun loginWithBiometrics(activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo) {
        observeLoading().clear()
        val biometricLogin = oceanSdk.biometrics
                .loginBiometrics(activity, promptInfo)
        // combineLatest waits for a value from both sources, then re-pairs on each new value from
        // either, so a later OTP status reruns handleBiometricResult with the last biometric
        // result.
        val disposable = gateOtpStream(Observables.combineLatest(biometricLogin, otpRequests.observe()))
                .trackLoadingFlow()
                .applyFlowableSchedulers()
            .subscribeBy(
                onError = Log2::error,
                onNext = { (result, status) -> handleBiometricResult(result, status.response) }
            )

        disposable.store(observeLoading())
    }

    internal fun handleBiometricResult(result: CipherResult, rest: OTPRequestRest?) {
        if (result is CipherResult.Failed) {
            Log2.error(result.failCause)
            loginState.onNext(BiometricFailedState)
        } else if (result is CipherResult.DecryptionSuccess) {
            loadingSubject.onNext(true)
            loginState.onNext(otpRequestState(rest))
        } else if (result == CipherResult.BiometricsInvalidated) {
            loginState.onNext(EmptyContext)
            loginState.onNext(BiometricInvalidatedState)
        } else if (result is CipherResult.OutOfAttempts) {
            loginState.onNext(EmptyContext)
            // True unless the previous result was Failed: Failed then OutOfAttempts passes false,
            // while Cancelled or null before it passes true.
            observeLockout(lastBiometricResult !is CipherResult.Failed)
        } else if (result == CipherResult.BlockedPermanent) {
            loginState.onNext(EmptyContext)
            loginState.onNext(NullObject)
        } else if (result == CipherResult.Cancelled) {
            // Cancelled only clears the screen context; any CipherResult not matched above sends
            // nothing but is still recorded below.
            loginState.onNext(EmptyContext)
        }
        // Recorded after the branches so the OutOfAttempts check sees the previous result, not
        // this one.
        lastBiometricResult = result
    }

    fun submitPin(pin: String) {
        // In the native runtime variant the demo PIN returns EmptyContext3 with no SDK call, and
        // other PINs use the SDK's demo-mode check.
        val flow = if (buildVariant.isNativeRuntime) {
            if (pin == buildVariant.demoPin) {
                loginState.onNext(EmptyContext3)
                return
            }
            // zipWith succeeds only when both the PIN validation and an otpRequests status exist,
            // so without a requestOtpById call the login keeps waiting.
            applyPinGateStream(oceanSdk.pin.loginPinDemoMode(pin, pinConfigs).zipWith(otpRequests.firstOrError()))
                .trackLoadingSingle()
                .applyObservableSchedulers()
                .subscribeBy(
                    onError = { handleScreenFailure(it) },
                    onSuccess = { (validation, status) ->
                        loginState.onNext(validation.toLoginState(status.response))
                    }
                )
        } else {
            applyPinGateStream(oceanSdk.pin.loginPin(pin, pinConfigs).zipWith(otpRequests.firstOrError()))
                .trackLoadingSingle()
                .applyObservableSchedulers()
                .subscribeBy(
                    onError = { handleScreenFailure(it) },
                    onSuccess = { (validation, status) ->
                        loginState.onNext(validation.toLoginState(status.response))
                    }
                )
        }

        flow.store(disposables)
    }

    private fun otpRequestState(rest: OTPRequestRest?): ControlBase {
        // A non-null response becomes OtpRequestState; null, as when the status carries no
        // response, becomes EmptyContext3.
        return if (rest != null) OtpRequestState(rest) else EmptyContext3
    }

    /**
     * Fail carries attemptsLeft into PinFailed and Success defers to otpRequestState.
     */
    internal fun PinValidation.toLoginState(otpRequest: OTPRequestRest?): ControlBase {
        return when (this) {
            is PinValidation.PinBlocked ->
                PinBlockedState

            is PinValidation.ShortPin ->
                Unset

            is PinValidation.PinReset ->
                PinResetState

            is PinValidation.Fail ->
                PinFailed(attemptsLeft)

            is PinValidation.Success ->
                otpRequestState(otpRequest)

            else -> {
                // Any other subtype is logged with its string form and mapped to NullContext.
                AppDynamicsReporter.leaveBreadcrumb(EncodedStrings.decode(2976) + this)
                NullContext
            }
        }
    }

    /**
     * Each block tick passes (its time left), and the unblocked state once each time it begins, so the screen
     * locks for a block and opens again when it ends.
     */
    fun pinBlockStatusStream(): Observable<PinBlockStatus> =
        oceanSdk.pin.getPinBlockStatusStream().distinctUntilChanged()

    fun forgotPin() {
        deactivateUser(DeactivationReason.FORGOT_PIN)
    }

    fun requestOtpById(requestId: Int?) {
        if (requestId != null) {
            // A failed fetch arrives as an error status (getOTPRequestById returns one), so a zipped
            // PIN login is not left waiting.
            oceanSdk.appRequests.getOTPRequestById(appLanguage, requestId)
                .applyObservableSchedulers()
                .subscribeBy(
                    onError = {},
                    onSuccess = otpRequests::onNext
                )
                .store(disposables)
        } else {
            // A null id still pushes a status, BadRequest, so logins paired with otpRequests get a
            // value rather than waiting.
            otpRequests.onNext(NetworkStatus.Factory.error(NetworkStatus.Error.BadRequest))
        }
    }

    fun onPinAttemptsExceeded() {
        deactivateUser(DeactivationReason.PIN_ATTEMPTS)
    }

    private fun deactivateUser(reason: DeactivationReason) {
        // The native runtime variant only sends UnconfinedDispatcher; otherwise EraseUserData
        // follows on completion of the SDK deactivation and errors go to handleScreenFailure.
        if (buildVariant.isNativeRuntime) {
            loginState.onNext(UnconfinedDispatcher)
        } else {
            oceanSdk.appReset
                .deactivateCurrentUser(reason)
                .trackLoadingCompletable()
                .applyCompletableSchedulers()
                .subscribeBy(
                    onComplete = { loginState.onNext(EraseUserData()) },
                    onError = { error -> handleScreenFailure(error) }
                )
                .store(disposables)
        }
    }
}
