package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/**
 * View contract for the one-time-password step; progress, input and resend are toggled separately.
 */
interface OtpScreen : EnrollmentListener2, BaseView, LoadingView {
  override fun showLoading()
  override fun hideLoading()
  fun setResendEnabled(enabled: Boolean)
  fun showError(errorCode: ErrorCode)
  fun setInputEnabled(enabled: Boolean)
  fun showOtpRequest(otpRequestRest: OTPRequestRest)
  fun onResendClicked()
  fun clearInput()
  fun onSubmitted()
  fun handleRequest(
    otpRequestRest: OTPRequestRest,
    errorIsRecoverable: Boolean,
    resendDependentTexts: List<String>? = null
  )
  // What the main screen (MainActivity3) does besides, as it names it.
  val pendingRetry: Boolean
  /** Shows the expiry dialog when the shown request is no longer valid. */
  fun checkRequestExpired()
  /** A dialog that only closes, for the answers that leave nothing to retry. */
  fun onClose_()
  fun clearTaskAndExit()
}
