package app.core

import androidx.core.os.bundleOf
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/** The QR scan screen for a request (MainActivity3's QR route), the request under its argument key. */
fun ScanFragment.Companion.newFragment(request: OTPRequestRest): ScanFragment =
    ScanFragment().apply {
        arguments = bundleOf(efjll.eyijj(24069) to request)
    }

/**
 * The QR scan screen under the name its handlers give it (OtpRequestCallback,
 * ConnectionCleanupAdapter, BoundFunctionRef).
 */
typealias OtpScanFragment = ScanFragment

/** The QR screen's view model: the scan, QR verification and OTP cancel results. */
typealias ScanViewModel = QrVerificationViewModel

/** The verification results of the scanned codes. */
val QrVerificationViewModel.sdkEventsFlow get() = getQrResultsFlow()

/** The results of cancelling the request. */
val QrVerificationViewModel.otpResultsFlow get() = getOtpResultsFlow()

/** The scan results: a code read, the count so far, an unusable code, all the codes. */
val QrVerificationViewModel.qrResultsFlow get() = getScanResultsFlow()

/** The number of codes to scan, the progress bar's maximum. */
val QrVerificationViewModel.maxProgress get() = requiredQrCount

typealias EventState = QrRequestStatus
typealias SdkClose = QrUserBlocked
typealias DismissSignal = EmptyQrState
typealias CancelSignal = QrUnauthorized
typealias SdkFailure = QrRequestFailed
typealias QrChallenge = QrRequestVerified

val QrRequestVerified.otpRequest get() = request
val QrRequestVerified.qrChallenges get() = codes

typealias OtpRequestState4 = OtpUserBlocked
typealias OtpRequestBackNavigation = OtpUpgradeRequired

typealias QrScanState = AbstractEmptyBase
typealias ValidScanArea = QrCodeScanned
typealias InvalidScanArea = InvalidQrCode
typealias CodesScanned = ScannedQrResult

val ScannedQrResult.codes get() = scannedQRCodeValues
val QrCodeIndex.progress get() = index

/** The QR screen's log, the app's logger. */
typealias AppLog = Logger3

/** The host that the QR screen closes or steps back through. */
typealias ScanNavigation = OpenCloseListener

/** The QR screen under the name its dialog handlers give it (ErrorDialog, OtpResultHandler). */
typealias HostFragment = ScanFragment

/** The screen's request, which the cancel question's yes cancels. */
fun ScanFragment.getRequestOf(): OTPRequestRest? = ScanFragment.otpRequestOf(this)

/** The OTP request's results under the name the QR screen's bound reference gives them (CredentialEventAdapter). */
typealias CredentialEvent = OtpRequestStatus

/** The forms in which the QR screen's bound references (CredentialEventAdapter, BoundFunctionRef) reach its handlers. */
fun ScanFragment.Companion.onCredentialEvent(fragment: ScanFragment, event: CredentialEvent) =
    fragment.handleCredentialEventState(event)

fun ScanFragment.forwardScanState(state: QrScanState) = handleQrScanState(state)
