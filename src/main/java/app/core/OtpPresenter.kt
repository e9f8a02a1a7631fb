/*
 * Drives the OTP approval screen. In demo mode, each user action goes straight to a demo result.
 * Otherwise it calls the matching OceanSdk request and subscribes with a pair of error and status
 * handler objects. Every subscription is added to disposables, so it is tied to the presenter's
 * lifetime. The companion relays calls to the private helpers, so the handler classes can use
 * withView, status mapping, error handling and the success action.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

import io.reactivex.rxkotlin.addTo
import retrofit2.HttpException

class OtpPresenter(private val sdk: OceanSdk) : LoadingPresenter<OtpApprovalView>(), OtpApprovalListener {

    /**
     * Loading is shown on subscribe and hidden in doFinally, so the indicator clears on success,
     * on error and on disposal.
     */
    override fun onOtpSuccess(otpRequest: OTPRequestRest) {
        if (SessionManager.isDemoMode()) {
            withView { it.showDemoModeResult() }
        } else {
            RxBuilder.subscribeBy(
                sdk.appRequests.approveOTPRequest(otpRequest.otpRequestId).applyObservableSchedulers()
                    .doOnSubscribe { withView { view -> view.showLoading() } }
                    .doFinally { withView { view -> view.hideLoading() } },
                ApproveOtpErrorHandler(this),
                ApproveOtpStatusHandler(this)
            ).addTo(disposables)
        }
    }

    /**
     * Follows the same flow as onOtpSuccess, but the approval also sends the list of QR validation
     * ids with the request id.
     */
    override fun approveQrOtpRequest(qrValidationIdList: List<String>, otpRequest: OTPRequestRest) {
        if (SessionManager.isDemoMode()) {
            withView { it.showDemoModeResult() }
        } else {
            RxBuilder.subscribeBy(
                sdk.appRequests.approveQrOTPRequest(qrValidationIdList, otpRequest.otpRequestId).applyObservableSchedulers()
                    .doOnSubscribe { withView { view -> view.showLoading() } }
                    .doFinally { withView { view -> view.hideLoading() } },
                ApproveQrOtpErrorHandler(this),
                ApproveQrOtpStatusHandler(this)
            ).addTo(disposables)
        }
    }

    /**
     * Despite its name, this validates a QR token for an app switch rather than approving the
     * request.
     */
    override fun onOtpRequested(otpRequest: OTPRequestRest, qrValidationId: String) {
        if (SessionManager.isDemoMode()) {
            withView { it.showDemoModeResult() }
        } else {
            RxBuilder.subscribeBy(
                sdk.appRequests.verifyAndValidateQrTokenAppSwitchRequest(otpRequest.otpRequestId, qrValidationId).applyObservableSchedulers()
                    .doOnSubscribe { withView { view -> view.showLoading() } }
                    .doFinally { withView { view -> view.hideLoading() } },
                ValidateQrTokenErrorHandler(this),
                ValidateQrTokenStatusHandler(this)
            ).addTo(disposables)
        }
    }

    /**
     * In demo mode the view hears of the cancellation at once and no call is made. Otherwise the
     * cancel runs through applyFlowable with no loading indicator, and NetworkStatusHandler is
     * given otpRequest.
     */
    override fun cancelOtpRequest(otpRequest: OTPRequestRest) {
        if (SessionManager.isDemoMode()) {
            withView { it.onOtpRequestCancelled(otpRequest) }
        } else {
            RxBuilder.subscribeBy(
                applyFlowable(
                    sdk.appRequests.cancelOTPRequest(otpRequest.otpRequestId)
                ),
                CancelOtpErrorHandler(this),
                NetworkStatusHandler(this, otpRequest)
            ).addTo(disposables)
        }
    }

    /**
     * Maps the status error to a view reaction. No error runs onSuccess, and UpgradeRequired,
     * UserBlocked and Unauthorized each get their own screen. Any other error leaves a breadcrumb
     * and then shows the generic error.
     */
    private fun <T> handleNetworkStatus(status: NetworkStatus<T>, view: OtpApprovalView, onSuccess: () -> Unit) {
        val error = status.error
        when {
            error == null -> onSuccess()
            error is NetworkStatus.Error.UpgradeRequired -> view.showUpgradeRequired()
            error is NetworkStatus.Error.UserBlocked -> view.showUserBlocked()
            error is NetworkStatus.Error.Unauthorized -> view.showUnauthorized()
            else -> {
                // The breadcrumb is a fixed prefix followed by the unrecognized error.
                AppDynamicsReporter.leaveBreadcrumb(efjll.eyijj(11838) + status.error)
                view.showGenericError()
            }
        }
    }

    /**
     * Only HTTP 401 counts as unauthorized. Any other throwable, including an HTTP 500, shows the
     * network error.
     */
    private fun handleThrowable(t: Throwable) {
        withView {
            if (t is HttpException && t.code() == 401) it.showUnauthorized() else it.showNetworkError()
        }
    }

    /**
     * The returned lambda builds a new OtpRecordAction each time it runs.
     */
    private fun createSuccessAction(view: OtpApprovalView): () -> Unit = { OtpRecordAction(view, this).invoke() }

    fun getSdk(): OceanSdk = sdk

    /**
     * handleNetworkStatus, handleThrowable and the one-argument createSuccessAction are private,
     * so these relays give outside handler classes access to them.
     */
    companion object {
        fun withView(presenter: OtpPresenter, action: Consumer<OtpApprovalView>) = presenter.withView { action.accept(it) }

        fun <T> handleStatus(presenter: OtpPresenter, status: NetworkStatus<T>, view: OtpApprovalView, onSuccess: () -> Unit) =
            presenter.handleNetworkStatus(status, view, onSuccess)

        fun handleError(presenter: OtpPresenter, error: Throwable) = presenter.handleThrowable(error)

        fun createSuccessAction(presenter: OtpPresenter, view: OtpApprovalView) = presenter.createSuccessAction(view)
    }
}
