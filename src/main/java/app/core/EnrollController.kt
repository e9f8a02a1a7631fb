package app.core

import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentConfirmRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single

/**
 * The SDK's enrollment controller. EnrollmentService is the implementation.
 */
interface EnrollController {

    fun startEnrollment(s: String): Single<NetworkStatus<EnrollmentInitRest>>

    fun confirm(request: EnrollmentConfirmRequest): Single<NetworkStatus<EnrollmentRest>>

    fun submitKeyState(): Single<NetworkStatus<Any>>

    fun fetchAsheUrl(request: AsheUrlRequest): Single<NetworkStatus<AsheUrlResult>>
}
