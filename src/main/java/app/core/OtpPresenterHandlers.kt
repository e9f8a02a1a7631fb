package app.core

import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

// The callbacks of OtpPresenter's requests: each status is handled against the current view, a
// success running the view's success action ([OtpRecordAction]); each error is logged and shown.
// Approving a request, approving it with its scanned QR codes, and validating an app switch's QR
// token are handled alike; a cancel's status goes to [NetworkStatusHandler].

class ApproveOtpStatusHandler internal constructor(private val presenter: OtpPresenter) : (NetworkStatus<Any>) -> Unit {
    override fun invoke(status: NetworkStatus<Any>) {
        OtpPresenter.withView(presenter, Consumer { view ->
            OtpPresenter.handleStatus(presenter, status, view, OtpPresenter.createSuccessAction(presenter, view))
        })
    }
}

typealias ApproveQrOtpStatusHandler = ApproveOtpStatusHandler

typealias ValidateQrTokenStatusHandler = ApproveOtpStatusHandler

class ApproveOtpErrorHandler internal constructor(private val presenter: OtpPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger3.logError(error)
        OtpPresenter.handleError(presenter, error)
    }
}

typealias ApproveQrOtpErrorHandler = ApproveOtpErrorHandler

typealias ValidateQrTokenErrorHandler = ApproveOtpErrorHandler

typealias CancelOtpErrorHandler = ApproveOtpErrorHandler
