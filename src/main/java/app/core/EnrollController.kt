package app.core

import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentConfirmRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

/**
 * The SDK's enrollment controller. EnrollmentService is the implementation.
 */
interface EnrollController {

    fun startEnrollment(s: String): Deferred2<NetworkStatus<EnrollmentInitRest>>

    fun confirm(request: EnrollmentConfirmRequest): Deferred2<NetworkStatus<EnrollmentRest>>

    fun submitKeyState(): Deferred2<NetworkStatus<Any>>

    fun fetchAsheUrl(request: AsheUrlRequest): Deferred2<NetworkStatus<AsheUrlResult>>
}
