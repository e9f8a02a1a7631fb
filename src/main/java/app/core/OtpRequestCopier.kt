/*
 * Returns a copy of the request with validFrom and validUntil replaced by the captured values,
 * while every other field is kept.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

class OtpRequestCopier internal constructor(
    private val validFrom: Long?,
    private val validUntil: Long?
) : LambdaBase<OTPRequestRest>(1), Function1<OTPRequestRest, OTPRequestRest> {
    public override fun invoke(request: OTPRequestRest): OTPRequestRest {
        // A null captured value is written as null, so it does not keep the old field.
        return request.copy(validFrom = this@OtpRequestCopier.validFrom, validUntil = this@OtpRequestCopier.validUntil)
    }
}
