package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/**
 * The OTP approval screen as [OtpPresenter] drives it ([OtpApprovalFragment]): the loading state
 * of its requests, their outcomes and the errors they end in.
 */
interface OtpApprovalView : LoadingView {
    /** The request was approved (approve, QR approve or QR token validation succeeded). */
    fun onOtpRequestSuccess()

    /** The request was cancelled (or cancelling it is shown in demo mode). */
    fun onOtpRequestCancelled(otpRequest: OTPRequestRest)

    /** Demo mode: nothing was sent. */
    fun showDemoModeResult()

    fun showUpgradeRequired()

    fun showUserBlocked()

    fun showUnauthorized()

    fun showNetworkError()

    fun showGenericError()

    /** The cancel button was clicked ([ViewClickHandler]). */
    fun onRefresh()
}
