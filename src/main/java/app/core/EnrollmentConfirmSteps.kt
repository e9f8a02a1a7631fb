package app.core

import com.lorbelio.danskeid.sdk.enroll.model.AsheUrlResult
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest

/**
 * Pairs an answer with the bytes that ResponseMapper was zipped with.
 */
class ByteResponseBody(private val bytes: ByteArray) : (Any?) -> Pair<Any?, ByteArray> {
    override fun invoke(response: Any?): Pair<Any?, ByteArray> = Pair(response, bytes)
}

/**
 * The enrollment answer, once its steps have run with the new key.
 */
object ConfirmStatusHandler : (Pair<EnrollmentRest, ByteArray>) -> EnrollmentRest {
    override fun invoke(result: Pair<EnrollmentRest, ByteArray>): EnrollmentRest = result.first
}

/**
 * The bank-login URL and the redirect URI that it carries.
 */
object AsheUrlStatusHandler : (AsheUrlRest) -> AsheUrlResult {
    override fun invoke(rest: AsheUrlRest): AsheUrlResult = AsheUrlResult(rest.url, rest.getRedirectUri())
}
