package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/** What a cancel of the OTP request in [QrVerificationViewModel] gives. */
typealias OtpRequestStatus = RequestStateBase

/** The result of an OTP request call; [OtpRequestState2] carries the request on success. */
sealed class RequestStateBase

object EmptyOtpState : RequestStateBase()

object OtpUpgradeRequired : RequestStateBase()

object OtpUserBlocked : RequestStateBase()

object OtpRequestFailed : RequestStateBase()

/** The result of verifying the scanned QR codes in [QrVerificationViewModel]. */
sealed class QrRequestStatus

object EmptyQrState : QrRequestStatus()

object QrUpgradeRequired : QrRequestStatus()

object QrUserBlocked : QrRequestStatus()

object QrUnauthorized : QrRequestStatus()

object QrRequestFailed : QrRequestStatus()

class QrRequestVerified(val request: OTPRequestRest, val codes: List<String>) : QrRequestStatus()

/** Scan results: a code was read, how many distinct codes so far ([QrCodeIndex]), or an unusable code. */
object QrCodeScanned : AbstractEmptyBase()

typealias ScanProgress = QrCodeIndex

object InvalidQrCode : AbstractEmptyBase()
