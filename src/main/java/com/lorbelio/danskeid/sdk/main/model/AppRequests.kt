/*
 * Builds RxJava Singles for OTP requests, QR checks, CMA data and blacklisted-app lists and
 * reports by forwarding to ApiService or ChallengeApi. Challenge calls also receive the key bytes
 * from dekController. Each backend call on an OTP request goes through deactivate with a
 * DeactivationReason for its kind: APPROVE for challenge answers, CANCEL for cancel and verify
 * calls, and GET_REQUEST for fetches. Fetching the user's open request first reads the stored user
 * id and reaches the network only while the stored enrolment flag is true.
 */
package com.lorbelio.danskeid.sdk.main.model

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedAppReport
import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApps
import com.lorbelio.danskeid.sdk.cma.model.CmaChallengeParams
import com.lorbelio.danskeid.sdk.cma.model.CmaUrl
import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.network.model.VerifyQrRequest
import com.lorbelio.danskeid.sdk.network.model.VerifyQrTokenRequest
import com.lorbelio.danskeid.sdk.request.model.OTPRequestBody
import com.lorbelio.danskeid.sdk.request.model.OTPRequestCancelBody
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

import app.core.ApiService
import app.core.ChallengeApi
import app.core.DeactivationParams
import app.core.KeyHolder2
import app.core.LogLevel
import app.core.Logger2
import app.core.SessionInitProvider
import app.core.SessionStore
import io.reactivex.Maybe
import app.core.StringDecoder
import app.core.deactivate
import app.core.firstValid
import io.reactivex.rxkotlin.zipWith
import io.reactivex.Single

class AppRequests(
    private val challengeController: ChallengeApi,
    private val sharedPreferencesController: SessionStore,
    private val appResetController: DeactivationParams,
    private val networkController: ApiService,
    private val fraudDataController: SessionInitProvider,
    private val logsController: Logger2?,
    private val dekController: KeyHolder2
) {
    // Passes the request body on only while the stored flag is set
    private fun Single<OTPRequestBody>.closeStreamIfDeactivated(): Maybe<OTPRequestBody> =
        zipWith(sharedPreferencesController.isAppEnrolledAsync())
            .filter { it.second }
            .map { it.first }

    /**
     * Second step of verifyAndValidateQrTokenAppSwitchRequest. It answers the QR token challenge
     * with the key bytes and runs only after the verify step returned an empty success.
     */
    private fun validateQrTokenAppSwitchRequest(
        otpRequestId: Int,
        qrAppSwitchToken: String
    ): Single<NetworkStatus<Any>> {
        return challengeController
            .requestQrTokenChallenge(dekController.getBytes(), otpRequestId, qrAppSwitchToken)
            .deactivate(appResetController, DeactivationReason.BACKEND_REQUEST_APPROVE)
    }

    /**
     * First step of the app-switch flow; its result decides whether
     * validateQrTokenAppSwitchRequest runs at all.
     */
    private fun verifyQrAppSwitchTokenRequest(
        otpRequestId: Int,
        qrAppSwitchToken: String
    ): Single<NetworkStatus<Any>> {
        val dto = VerifyQrTokenRequest(otpRequestId, qrAppSwitchToken)
        return networkController
            .verifyQrToken(dto)
            .deactivate(appResetController, DeactivationReason.BACKEND_REQUEST_CANCEL)
    }

    /**
     * Passes the current key bytes along with the request id, so the bytes are read each time this
     * is called.
     */
    fun approveOTPRequest(otpRequestId: Int): Single<NetworkStatus<Any>> {
        return challengeController
            .requestChallengeWithId(otpRequestId, dekController.getBytes())
            .deactivate(appResetController, DeactivationReason.BACKEND_REQUEST_APPROVE)
    }

    fun approveQrOTPRequest(
        qrChallenges: List<String>,
        otpRequestId: Int
    ): Single<NetworkStatus<Any>> {
        return challengeController
            .requestQrChallenge(qrChallenges, dekController.getBytes(), otpRequestId)
            .deactivate(appResetController, DeactivationReason.BACKEND_REQUEST_APPROVE)
    }

    fun cancelOTPRequest(otpRequestId: Int): Single<NetworkStatus<Any>> {
        val dto = OTPRequestCancelBody(otpRequestId)
        return networkController
            .cancelOtpRequest(dto)
            .deactivate(appResetController, DeactivationReason.BACKEND_REQUEST_CANCEL)
    }

    /**
     * Returned as is, without the deactivate step that the OTP calls use; getCmaUrls works the
     * same way.
     */
    fun getBlacklistedAppPackages(): Single<NetworkStatus<BlacklistedApps>> {
        return networkController.getBlacklistedApps()
    }

    fun getCmaChallengeParams(challenge: String): Single<CmaChallengeParams> {
        return challengeController.createCmaChallengeParams(challenge, dekController.getBytes())
    }

    fun getCmaUrls(): Single<NetworkStatus<List<CmaUrl>>> {
        return networkController.getCmaUrls()
    }

    /**
     * Builds a list query from the stored user id, status and language, with no request id. If the
     * enrolment flag is false, the Maybe completes empty and flatMapSingle signals
     * NoSuchElementException without calling requestOtpList. The selector handed to firstValid
     * looks only at the first list entry and keeps it only if isValid holds, so the list [invalid,
     * valid] yields null, not the second entry.
     */
    fun getOTPRequest(
        requestStatus: String,
        language: String
    ): Single<NetworkStatus<OTPRequestRest>> {
        return sharedPreferencesController.getStoredUserId().map {
            OTPRequestBody(
                userId = it,
                status = requestStatus,
                language = language,
                otpRequestId = null
            )
        }
            .closeStreamIfDeactivated()
            .flatMapSingle { networkController.requestOtpList(it) }
            .deactivate(appResetController, DeactivationReason.BACKEND_GET_REQUEST)
            .firstValid { it.firstOrNull()?.takeIf { otpRequest -> otpRequest.isValid() } }
    }

    /**
     * Fetches one request by id. Unlike getOTPRequest, it skips the enrolment flag check. Any
     * error in the chain is logged when a logger exists and is then turned into an error status.
     */
    fun getOTPRequestById(
        language: String,
        requestId: Int
    ): Single<NetworkStatus<OTPRequestRest>> {
        return sharedPreferencesController.getStoredUserId().map {
            OTPRequestBody(
                userId = it,
                status = null,
                language = language,
                otpRequestId = requestId
            )
        }.flatMap { networkController.requestOtp(it) }
            .deactivate(appResetController, DeactivationReason.BACKEND_GET_REQUEST)
            .onErrorReturn { e ->
                logsController?.logError(e, LogLevel.ERROR)
                // Every upstream failure maps to BadRequest, whether it comes from reading the
                // user id, from the network or from deactivate, so callers cannot tell these
                // failures apart.
                NetworkStatus.error(NetworkStatus.Error.BadRequest)
            }
    }

    /**
     * The report combines the device id from fraudDataController, the package id and the nullable
     * market, and it is sent without the deactivate step.
     */
    fun reportBlacklistedAppPrompt(
        packageId: String,
        market: String?
    ): Single<NetworkStatus<Any>> {
        val dto = BlacklistedAppReport(
            deviceId = fraudDataController.getDevice(StringDecoder.decode(2939)).id,
            market = market,
            id = packageId
        )
        return networkController.reportBlacklistedApp(dto)
    }

    /**
     * The challenge call runs only when the verify result is isEmptySuccess. Any other result
     * becomes an error status that carries its error, or Unknown(0) when it has none.
     */
    fun verifyAndValidateQrTokenAppSwitchRequest(
        otpRequestId: Int,
        qrAppSwitchToken: String
    ): Single<NetworkStatus<Any>> {
        return verifyQrAppSwitchTokenRequest(otpRequestId, qrAppSwitchToken)
            .flatMap { result ->
                if (result.isEmptySuccess())
                    validateQrTokenAppSwitchRequest(otpRequestId, qrAppSwitchToken)
                else
                    Single.just(
                        NetworkStatus.error(result.error ?: NetworkStatus.Error.Unknown(0))
                    )
            }
    }

    /**
     * Sends the QR challenges to verifyQr with the CANCEL reason, like the other verify call.
     * approveQrOTPRequest sends the same kind of list through ChallengeApi instead.
     */
    fun verifyQrRequest(
        qrChallenges: List<String>,
        otpRequestId: Int
    ): Single<NetworkStatus<Any>> {
        val dto = VerifyQrRequest(qrChallenges, otpRequestId)
        return networkController.verifyQr(dto)
            .deactivate(appResetController, DeactivationReason.BACKEND_REQUEST_CANCEL)
    }
}
