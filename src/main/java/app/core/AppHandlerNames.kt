package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.pin.model.PinValidation
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

// Names under which the app-level handlers reach classes that the tree holds otherwise.

/**
 * Runs [command] on the presenter's screen, if one is attached: the static form in which the OTP
 * request presenter's handlers (OtpErrorHandler) reach its view, as CoroutineHost.runOnView does
 * for the web screen.
 */
fun OtpRequestPresenter.Companion.runOnView(presenter: OtpRequestPresenter, command: (OtpScreen) -> Unit) =
    presenter.withView { command(it) }

/**
 * The web screen's view under the names its bound references give it (AsheResultHandler,
 * UrlResultHandler): the view that opens the bank-login address (onAsheUrl).
 */
typealias AsheUrlListener = EnrollmentView
typealias AsheUrlHandler = EnrollmentView

/** The CMA challenge screen's state handler in the static form of its bound reference (EventDispatcher). */
internal fun CmaChallengeActivity.Companion.handleUrlState(activity: CmaChallengeActivity, state: UrlState) =
    activity.handleState(state)

/** The PIN login's handling of a biometric result with the request status, under the name OtpHandler gives it. */
internal fun PinLoginController.dispatchBiometricResult(result: CipherResult, rest: OTPRequestRest?) =
    handleBiometricResult(result, rest)

/** The web screen's presenter in the static form its error dialog's retry (RefreshHandler) reads it. */
internal fun AsheWebFragment.Companion.getPresenter(fragment: AsheWebFragment) = fragment.presenter

/** Retrying after an error fetches the bank-login address again (RefreshHandler). */
fun AuthRequest.retry() = refresh()

/**
 * The PIN login's state channel and its mapping of a PIN validation with the fetched request, in the
 * forms its zip result handler (OtpResponseHandler) uses: a state is submitted to the channel.
 */
fun <T : Any> EventChannel2<T>.submit(value: T) = onNext(value)

internal fun PinLoginController.mapPinValidationFor(validation: PinValidation, rest: OTPRequestRest?) =
    validation.toLoginState(rest)

/** The fragments' tags under the names their tag readers give them (ClientFactory, VersionProvider, SdkInfo, ConfigHolder3). */
fun BiometricLogonFragment.Companion.versionName(): String = tag()
fun CountrySelectFragment.Companion.getTag(): String = fragmentTag()
val EnrollmentFragment.Companion.tag: String get() = logTag
internal fun AsheWebFragment.Companion.readConfig(): String = getTagName()

/** The OTP success screen's tag, its class name, in the getter form FragmentFactory2 reads. */
internal fun OtpSuccessFragment.Companion.getClassName(): String = className
