package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedAppReport
import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApps
import com.lorbelio.danskeid.sdk.cma.model.CmaUrl
import com.lorbelio.danskeid.sdk.enrollment.model.AsheRedirectUrl
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRequest
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRest
import com.lorbelio.danskeid.sdk.enrollment.model.DeleteDeviceRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentConfirmRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
import com.lorbelio.danskeid.sdk.network.model.ChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.GetChallengeRest
import com.lorbelio.danskeid.sdk.network.model.SettingsRequest
import com.lorbelio.danskeid.sdk.network.model.SettingsResponse
import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.ValidateQrChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.ValidateQrTokenChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.VerifyPinRequest
import com.lorbelio.danskeid.sdk.network.model.VerifyPinResponse
import com.lorbelio.danskeid.sdk.network.model.VerifyQrRequest
import com.lorbelio.danskeid.sdk.network.model.VerifyQrTokenRequest
import com.lorbelio.danskeid.sdk.request.model.OTPRequestBody
import com.lorbelio.danskeid.sdk.request.model.OTPRequestCancelBody
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import com.lorbelio.danskeid.sdk.session.model.SessionInitRequest
import com.lorbelio.danskeid.sdk.session.model.SessionRest
import io.reactivex.Completable as dulwu

/**
 * Backend calls of the SDK.
 */

interface ApiService {

	/**
	 * Init session
	 */
	fun initSession(request: SessionInitRequest): Deferred2<NetworkStatus<SessionRest>>

	/**
	 * Fetch challenge
	 */
	fun getChallenge(requestId: ChallengeRequest): Deferred2<NetworkStatus<GetChallengeRest>>


	/**
	 * Get CMA urls
	 */
	fun getCmaUrls(): Deferred2<NetworkStatus<List<CmaUrl>>>

	/**
	 * Validate challenge
	 */
	fun validateChallenge(request: ValidateChallengeRequest): Deferred2<NetworkStatus<Any>>

	/**
	 * Get Asheurl
	 */
	fun getAsheUrl(request: AsheUrlRequest): Deferred2<NetworkStatus<AsheUrlRest>>

	/**
	 * Verify pin code
	 */
	fun verifyPin(request: VerifyPinRequest): Deferred2<NetworkStatus<VerifyPinResponse>>

	/**
	 * Delete device
	 */
	fun deleteDevice(request: DeleteDeviceRequest): dulwu

	/**
	 * Get settings
	 */
	fun getSettings(request: SettingsRequest): Deferred2<NetworkStatus<SettingsResponse>>

	/**
	 * Get blacklisted apps
	 */
	fun getBlacklistedApps(): Deferred2<NetworkStatus<BlacklistedApps>>

	/**
	 * Initiate enrollment
	 */
	fun initEnrollment(request: AsheRedirectUrl): Deferred2<NetworkStatus<EnrollmentInitRest>>

	/**
	 * Confirm an enrollment request.
	 */
	fun confirmEnrollment(request: EnrollmentConfirmRequest): Deferred2<NetworkStatus<EnrollmentRest>>


	/**
	 * Request otp for 1 transaction.
	 */
	fun requestOtp(body: OTPRequestBody): Deferred2<NetworkStatus<OTPRequestRest>>


	/**
	 * Request otp for 1 or more transactions.
	 */
	fun requestOtpList(body: OTPRequestBody): Deferred2<NetworkStatus<List<OTPRequestRest>>>


	/**
	 * Cancel OTP request
	 */
	fun cancelOtpRequest(body: OTPRequestCancelBody): Deferred2<NetworkStatus<Any>>

	/**
	 * Report blacklisted app.
	 */
	fun reportBlacklistedApp(body: BlacklistedAppReport): Deferred2<NetworkStatus<Any>>

	/**
	 * Verify QR
	 */
	fun verifyQr(body: VerifyQrRequest): Deferred2<NetworkStatus<Any>>

	/**
	 * Validate QR challenge
	 */
	fun validateQrChallenge(body: ValidateQrChallengeRequest): Deferred2<NetworkStatus<Any>>

	/**
	 * Verify QR token
	 */
	fun verifyQrToken(body: VerifyQrTokenRequest): Deferred2<NetworkStatus<Any>>

	/**
	 * Validate QR token challenge
	 */
	fun validateQrTokenChallenge(body: ValidateQrTokenChallengeRequest): Deferred2<NetworkStatus<Any>>

}
