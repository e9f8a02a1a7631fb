/*
 * Takes a pair holding a PIN validation and a network status carrying an OTP request response, and
 * has the controller map the validation with that response. It then submits the result to the
 * controller's login state.
 */
package app.core

import com.lorbelio.danskeid.sdk.pin.model.PinValidation
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class OtpResponseHandler(private val controller: PinLoginController): Function1<Pair<PinValidation, NetworkStatus<OTPRequestRest>>, Unit>
{
    override fun invoke(it: Pair<PinValidation, NetworkStatus<OTPRequestRest>>) = onOtpResult(it)
    fun onOtpResult(it: Pair<PinValidation, NetworkStatus<OTPRequestRest>>) =
        controller.loginState.submit(controller.mapPinValidationFor(it.first, it.second.response))

}
