/*
 * Turns each network status it is invoked with, plus the optional OTP request it holds, into a
 * result posted to the owning view model's store.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class NetworkStatusHandler2 internal constructor(
    private val owner: QrVerificationViewModel,
    private val request: OTPRequestRest?
) : Function1<NetworkStatus<Any>, Unit> {

    fun onStatusChanged(status: NetworkStatus<Any>) {
        QrVerificationViewModel.getStore(owner).post(QrVerificationViewModel.buildResult(owner, status, request))
    }

    override fun invoke(p1: NetworkStatus<Any>) {
        onStatusChanged(p1)
    }
}
