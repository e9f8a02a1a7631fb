package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/**
 * Each of setKeyboardVisible, showForm and showCancelButton receives only a visible state.
 */
interface OtpCallbacks {
    fun onCancel()

    fun onFailure()

    fun setKeyboardVisible(visible: Boolean)

    fun showForm(visible: Boolean)

    fun showCancelButton(visible: Boolean)

    fun onRequest(otpRequest: OTPRequestRest)

    fun onRetry()

    fun onStart2()

    fun onSuccess()

    fun onTimeout()
}
