package app.core

import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

// The callbacks of OtpPresenter's requests: each status is handled against the current view, a
// success running the view's success action; each error is logged and shown.

/** Approving a request: a success tells the view and counts the request ([OtpRecordAction]). */
class ApproveOtpStatusHandler internal constructor(private val presenter: OtpPresenter) : (NetworkStatus<Any>) -> Unit {
    override fun invoke(status: NetworkStatus<Any>) {
        OtpPresenter.withView(presenter, Consumer { view ->
            OtpPresenter.handleStatus(presenter, status, view, OtpPresenter.createSuccessAction(presenter, view))
        })
    }
}

class ApproveOtpErrorHandler internal constructor(private val presenter: OtpPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger3.logError(error)
        OtpPresenter.handleError(presenter, error)
    }
}

/** Approving a request with its scanned QR codes. */
class ApproveQrOtpStatusHandler internal constructor(private val presenter: OtpPresenter) : (NetworkStatus<Any>) -> Unit {
    override fun invoke(status: NetworkStatus<Any>) {
        OtpPresenter.withView(presenter, Consumer { view ->
            OtpPresenter.handleStatus(presenter, status, view, OtpPresenter.createSuccessAction(presenter, view))
        })
    }
}

class ApproveQrOtpErrorHandler internal constructor(private val presenter: OtpPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger3.logError(error)
        OtpPresenter.handleError(presenter, error)
    }
}

/** Verifying and validating the QR token of an app switch, which approves the request. */
class ValidateQrTokenStatusHandler internal constructor(private val presenter: OtpPresenter) : (NetworkStatus<Any>) -> Unit {
    override fun invoke(status: NetworkStatus<Any>) {
        OtpPresenter.withView(presenter, Consumer { view ->
            OtpPresenter.handleStatus(presenter, status, view, OtpPresenter.createSuccessAction(presenter, view))
        })
    }
}

class ValidateQrTokenErrorHandler internal constructor(private val presenter: OtpPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger3.logError(error)
        OtpPresenter.handleError(presenter, error)
    }
}

/** Cancelling a request; its status goes to [NetworkStatusHandler]. */
class CancelOtpErrorHandler internal constructor(private val presenter: OtpPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Logger3.logError(error)
        OtpPresenter.handleError(presenter, error)
    }
}
