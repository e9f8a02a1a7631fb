/*
 * Receives a network status for an OTP request and passes it to OtpPresenter.withView. The
 * consumer given there forwards the status to OtpPresenter.handleStatus, together with the view
 * and an OtpRequestAction built from that view and the request.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class NetworkStatusHandler internal constructor(
    private val presenter: OtpPresenter,
    private val request: OTPRequestRest
) : Function1<NetworkStatus<Any>, Unit> {
    override fun invoke(status: NetworkStatus<Any>) {
        OtpPresenter.withView(presenter, Consumer { otpView ->
            handleStatus(presenter, status, request, otpView)
        })
    }

    companion object {
        private fun handleStatus(
            presenter: OtpPresenter,
            status: NetworkStatus<Any>,
            request: OTPRequestRest,
            otpView: OtpApprovalView
        ) {
            // A new OtpRequestAction is built on each call, tied to the view supplied for that
            // call.
            OtpPresenter.handleStatus(
                presenter, status, otpView,
                OtpRequestAction(otpView, request)
            )
        }
    }
}
