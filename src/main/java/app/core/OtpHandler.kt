/*
 * A callback that takes a cipher result paired with an OTP request status and passes the cipher
 * result and that status's response to the controller's dispatchBiometricResult.
 */
package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class OtpHandler internal constructor(private val controller: PinLoginController) : Function1<Pair<out CipherResult, NetworkStatus<OTPRequestRest>>, Unit> {
    override operator fun invoke(result: Pair<out CipherResult, NetworkStatus<OTPRequestRest>>) {
        controller.dispatchBiometricResult(result.first, result.second.response)
    }
}
