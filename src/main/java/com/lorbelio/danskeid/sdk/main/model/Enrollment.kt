/*
 * Wraps enrollment's network calls in one class. Each method passes its request straight to the
 * EnrollController and returns that Single unchanged, so callers subscribe to it and read success
 * or error from the NetworkStatus around the payload.
 */
package com.lorbelio.danskeid.sdk.main.model

import app.core.EnrollController
import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentConfirmRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single

class Enrollment(private val enrollController: EnrollController) {

    fun initializeEnrollment(redirectUrl: String): Single<NetworkStatus<EnrollmentInitRest>> =
        enrollController.startEnrollment(redirectUrl)

    fun confirmEnrollment(body: EnrollmentConfirmRequest): Single<NetworkStatus<EnrollmentRest>> =
        enrollController.confirm(body)

    /**
     * Takes no arguments, and its NetworkStatus carries Any, so callers can only check for success
     * or error.
     */
    fun validateEnrollment(): Single<NetworkStatus<Any>> =
        enrollController.submitKeyState()

    fun getEnrollAsheUrl(asheUrlRequest: AsheUrlRequest): Single<NetworkStatus<AsheUrlResult>> =
        enrollController.fetchAsheUrl(asheUrlRequest)

}
