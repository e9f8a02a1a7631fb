/*
 * Implements ApiService by forwarding each call to the matching api endpoint and wrapping the
 * resulting Single in a NetworkStatus through toObjectStatus or toStatusWithErrors, each given the
 * optional sessionHandler. verifyPin instead goes through verifyPinWithRetry, which also receives
 * the Retrofit client, and deleteDevice returns the api's Completable as is. The class keeps no
 * state beyond its three constructor dependencies, so its calls need no particular order. Several
 * api method names differ from the service names; for example, validateChallenge calls
 * validateDevice and getSettings calls fetchSettings. A search by name alone can therefore miss
 * the link between them.
 */
package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedAppReport
import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApps
import com.lorbelio.danskeid.sdk.cma.model.CmaUrl
import com.lorbelio.danskeid.sdk.enrollment.model.AsheRedirectUrl
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRequest
import com.lorbelio.danskeid.sdk.enrollment.model.DeleteDeviceRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentConfirmRequest
import com.lorbelio.danskeid.sdk.network.model.ChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.SettingsRequest
import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.ValidateQrChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.ValidateQrTokenChallengeRequest
import com.lorbelio.danskeid.sdk.network.model.VerifyPinRequest
import com.lorbelio.danskeid.sdk.network.model.VerifyPinResponse
import com.lorbelio.danskeid.sdk.network.model.VerifyQrRequest
import com.lorbelio.danskeid.sdk.network.model.VerifyQrTokenRequest
import com.lorbelio.danskeid.sdk.request.model.OTPRequestBody
import com.lorbelio.danskeid.sdk.request.model.OTPRequestCancelBody
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import com.lorbelio.danskeid.sdk.session.model.SessionInitRequest
import io.reactivex.Single
import io.reactivex.Completable
import retrofit2.Retrofit

/**
 * Implementation of [ApiService] backed by [DanskeIdApi].
 */
internal class NetworkServiceImpl(
    private val api: DanskeIdApi,
    private val client: Retrofit,
    private val sessionHandler: Logger2?
) : ApiService {
    /**
     * This uses toObjectStatus, so the status payload is typed Any rather than a specific model.
     */
    override fun verifyQr(request: VerifyQrRequest): Single<NetworkStatus<Any>> {
        return api.verifyQr(request)
                  .toObjectStatus(sessionHandler)
    }

    /**
     * Returned without wrapping, so sessionHandler plays no part and the api's completion or error
     * reaches the caller unchanged.
     */
    override fun deleteDevice(request: DeleteDeviceRequest): Completable {
        return api.deleteDevice(request)
    }

    /**
     * Backed by validateQr on the api; the return type is inferred from toObjectStatus.
     */
    override fun validateQrChallenge(request: ValidateQrChallengeRequest) =
            api.validateQr(request)
               .toObjectStatus(sessionHandler)

    /**
     * Same wrapping as verifyQr, but it takes the token variant of the request and calls
     * verifyQrToken on the api.
     */
    override fun verifyQrToken(request: VerifyQrTokenRequest): Single<NetworkStatus<Any>> {
        return api.verifyQrToken(request)
                  .toObjectStatus(sessionHandler)
    }

    /**
     * The only method that hands the Retrofit client on, through verifyPinWithRetry, rather than
     * using one of the two plain status helpers.
     */
    override fun verifyPin(request: VerifyPinRequest): Single<NetworkStatus<VerifyPinResponse>> {
        return api.verifyPin(request)
                  .verifyPinWithRetry(client, sessionHandler)

    }

    /**
     * Maps to requestEnrollmentUrl on the api, not to a method named after this one.
     */
    override fun getAsheUrl(request: AsheUrlRequest) = api.requestEnrollmentUrl(request)
                                                          .toStatusWithErrors(sessionHandler)

    override fun initSession(request: SessionInitRequest) = api.initSession(request)
                                                               .toStatusWithErrors(sessionHandler)

    /**
     * A report call whose result is wrapped through toObjectStatus, like the validation calls.
     */
    override fun reportBlacklistedApp(report: BlacklistedAppReport) =
            api.reportBlacklistedApp(report)
               .toObjectStatus(sessionHandler)

    override fun validateQrTokenChallenge(request: ValidateQrTokenChallengeRequest) =
            api.validateQrToken(request)
               .toObjectStatus(sessionHandler)

    /**
     * Uses toStatusWithErrors, as getSettings, requestOtp and the enrollment calls do.
     */
    override fun getChallenge(request: ChallengeRequest) = api.getChallenge(request)
                                                              .toStatusWithErrors(sessionHandler)

    override fun getSettings(request: SettingsRequest) = api.fetchSettings(request)
                                                            .toStatusWithErrors(sessionHandler)

    /**
     * Backed by validateDevice on the api, despite the challenge-based name here.
     */
    override fun validateChallenge(request: ValidateChallengeRequest) =
            api.validateDevice(request)
               .toObjectStatus(sessionHandler)

    override fun requestOtp(body: OTPRequestBody) = api.requestOtp(body)
                                                       .toStatusWithErrors(sessionHandler)

    override fun initEnrollment(url: AsheRedirectUrl) = api.initEnrollment(url)
                                                           .toStatusWithErrors(sessionHandler)

    /**
     * Backed by listOtpRequests, and takes the same OTPRequestBody type as requestOtp.
     */
    override fun requestOtpList(body: OTPRequestBody) = api.listOtpRequests(body)
                                                            .toStatusWithErrors(sessionHandler)

    /**
     * The request goes straight to confirmEnrollment; only the wrapping through toStatusWithErrors
     * is added here.
     */
    override fun confirmEnrollment(request: EnrollmentConfirmRequest) =
            api.confirmEnrollment(request)
               .toStatusWithErrors(sessionHandler)

    override fun getBlacklistedApps(): Single<NetworkStatus<BlacklistedApps>> {
        // This is backed by fetchBlacklistedApps on the api; it takes no request, so an empty
        // object is sent as the body.
        return api.fetchBlacklistedApps(Any())
                  .toStatusWithErrors(sessionHandler)
    }

    /**
     * Backed by cancelOtpRequest and wrapped through toObjectStatus, unlike the other OTP calls,
     * which use toStatusWithErrors.
     */
    override fun cancelOtpRequest(body: OTPRequestCancelBody) =
            api.cancelOtpRequest(body)
               .toObjectStatus(sessionHandler)

    /**
     * Unlike getBlacklistedApps, the api call here takes no body argument.
     */
    override fun getCmaUrls(): Single<NetworkStatus<List<CmaUrl>>> {
        return api.fetchCmaUrls()
                  .toStatusWithErrors(sessionHandler)
    }


}
