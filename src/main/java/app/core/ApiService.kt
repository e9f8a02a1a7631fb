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
import io.reactivex.Single

/**
 * Backend calls of the SDK.
 */

interface ApiService {

	/**
	 * Init session
	 */
	fun initSession(request: SessionInitRequest): Single<NetworkStatus<SessionRest>>

	/**
	 * Fetch challenge
	 */
	fun getChallenge(requestId: ChallengeRequest): Single<NetworkStatus<GetChallengeRest>>


	/**
	 * Get CMA urls
	 */
	fun getCmaUrls(): Single<NetworkStatus<List<CmaUrl>>>

	/**
	 * Validate challenge
	 */
	fun validateChallenge(request: ValidateChallengeRequest): Single<NetworkStatus<Any>>

	/**
	 * Get Asheurl
	 */
	fun getAsheUrl(request: AsheUrlRequest): Single<NetworkStatus<AsheUrlRest>>

	/**
	 * Verify pin code
	 */
	fun verifyPin(request: VerifyPinRequest): Single<NetworkStatus<VerifyPinResponse>>

	/**
	 * Delete device
	 */
	fun deleteDevice(request: DeleteDeviceRequest): dulwu

	/**
	 * Get settings
	 */
	fun getSettings(request: SettingsRequest): Single<NetworkStatus<SettingsResponse>>

	/**
	 * Get blacklisted apps
	 */
	fun getBlacklistedApps(): Single<NetworkStatus<BlacklistedApps>>

	/**
	 * Initiate enrollment
	 */
	fun initEnrollment(request: AsheRedirectUrl): Single<NetworkStatus<EnrollmentInitRest>>

	/**
	 * Confirm an enrollment request.
	 */
	fun confirmEnrollment(request: EnrollmentConfirmRequest): Single<NetworkStatus<EnrollmentRest>>


	/**
	 * Request otp for 1 transaction.
	 */
	fun requestOtp(body: OTPRequestBody): Single<NetworkStatus<OTPRequestRest>>


	/**
	 * Request otp for 1 or more transactions.
	 */
	fun requestOtpList(body: OTPRequestBody): Single<NetworkStatus<List<OTPRequestRest>>>


	/**
	 * Cancel OTP request
	 */
	fun cancelOtpRequest(body: OTPRequestCancelBody): Single<NetworkStatus<Any>>

	/**
	 * Report blacklisted app.
	 */
	fun reportBlacklistedApp(body: BlacklistedAppReport): Single<NetworkStatus<Any>>

	/**
	 * Verify QR
	 */
	fun verifyQr(body: VerifyQrRequest): Single<NetworkStatus<Any>>

	/**
	 * Validate QR challenge
	 */
	fun validateQrChallenge(body: ValidateQrChallengeRequest): Single<NetworkStatus<Any>>

	/**
	 * Verify QR token
	 */
	fun verifyQrToken(body: VerifyQrTokenRequest): Single<NetworkStatus<Any>>

	/**
	 * Validate QR token challenge
	 */
	fun validateQrTokenChallenge(body: ValidateQrTokenChallengeRequest): Single<NetworkStatus<Any>>

}
