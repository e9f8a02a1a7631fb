/*
 * Declares the Retrofit endpoints for enrollment, sessions, device challenges, PIN and QR checks,
 * OTP requests, CMA URLs and forbidden-app lists. Retrofit turns each annotated method into a
 * request on a path relative to the base URL, with the @Body object written by the configured
 * converter. Calls that return data yield a Single (aliased qmvvr). Calls that only report success
 * yield a Completable (aliased dulwu). With Retrofit's RxJava adapter, the request is sent when
 * that result is subscribed.
 */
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
import com.lorbelio.danskeid.sdk.session.model.SessionInitRequest
import com.lorbelio.danskeid.sdk.session.model.SessionRest

import io.reactivex.Completable as dulwu
import io.reactivex.Single as qmvvr

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.POST

interface DanskeIdApi {

    @POST("settings")
    fun fetchSettings(
            @Body settingsRequest: SettingsRequest
    ): qmvvr<SettingsResponse>

    /**
     * enroll/init, enroll/url and enroll/confirm are separate POSTs, and nothing in this interface
     * enforces an order among them.
     */
    @POST("enroll/init")
    fun initEnrollment(
            @Body urlRest: AsheRedirectUrl
    ): qmvvr<EnrollmentInitRest>

    @POST("sessions/init")
    fun initSession(
        @Body request: SessionInitRequest
    ): qmvvr<SessionRest>

    @HTTP(method = "DELETE", path = "devices", hasBody = true)
    fun deleteDevice(@Body deleteRequest: DeleteDeviceRequest): dulwu

    @POST("enroll/confirm")
    fun confirmEnrollment(
            @Body enrollmentConfirmRest: EnrollmentConfirmRequest
    ): qmvvr<EnrollmentRest>

    @POST("enroll/url")
    fun requestEnrollmentUrl(
            @Body asheUrlRequest: AsheUrlRequest
    ): qmvvr<AsheUrlRest>

    @POST("devices/challenge")
    fun getChallenge(
            @Body challengeRequest: ChallengeRequest
    ): qmvvr<GetChallengeRest>

    @POST("devices/verifypin")
    fun verifyPin(@Body request: VerifyPinRequest): qmvvr<VerifyPinResponse>

    /**
     * These QR and device verify or validate calls return a Completable, so only success or
     * failure comes back, and a non-2xx reply arrives as an error.
     */
    @POST("devices/qr/verify")
    fun verifyQr(@Body request: VerifyQrRequest): dulwu

    @POST("devices/qr/validate")
    fun validateQr(@Body request: ValidateQrChallengeRequest): dulwu


    @POST("devices/qr/token/verify")
    fun verifyQrToken(@Body request: VerifyQrTokenRequest): dulwu

    @POST("devices/qr/token/validate")
    fun validateQrToken(@Body request: ValidateQrTokenChallengeRequest): dulwu

    @POST("devices/validate")
    fun validateDevice(@Body request: ValidateChallengeRequest): dulwu

    /**
     * The path is singular "request" here but plural "requests/..." for list and cancel, so keep
     * them distinct when editing.
     */
    @POST("request")
    fun requestOtp(@Body body: OTPRequestBody): qmvvr<OTPRequestRest>

    /**
     * Sends the same OTPRequestBody type as requestOtp but expects the response to deserialize
     * into a list.
     */
    @POST("requests/list")
    fun listOtpRequests(@Body body: OTPRequestBody): qmvvr<List<OTPRequestRest>>

    @POST("requests/cancel")
    fun cancelOtpRequest(@Body body: OTPRequestCancelBody): dulwu

    /**
     * This is the only GET endpoint: it sends no body and returns the list of CmaUrl.
     */
    @GET("ob/urls")
    fun fetchCmaUrls(): qmvvr<List<CmaUrl>>

    /**
     * The body is typed Any, so whatever object the caller passes goes to the converter as the
     * body.
     */
    @POST("forbidden-apps")
    fun fetchBlacklistedApps(
            @Body request: Any
    ): qmvvr<BlacklistedApps>

    @POST("forbidden-apps/report")
    fun reportBlacklistedApp(
            @Body request: BlacklistedAppReport
    ): dulwu
}
