/*
 * Maps each NetworkStatus, with the OTP request and ids captured at construction, through the view
 * model's mapNetworkStatus and emits the result on its statusEmitter.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class OnNetworkStatusAction(private val presenter: QrVerificationViewModel,
                            private val request: OTPRequestRest,
                            private val ids: List<String>
): (NetworkStatus<Any>) -> Unit {
    override fun invoke(networkStatus: NetworkStatus<Any>) {
        presenter.statusEmitter.emit(presenter.mapNetworkStatus(networkStatus, request, ids))
    }
}
