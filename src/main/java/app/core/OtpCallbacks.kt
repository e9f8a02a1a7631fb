package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/**
 * Each of onFlagA to onFlagC receives only an enabled state.
 */
interface OtpCallbacks {
    fun onCancel()

    fun onFailure()

    fun onFlagA(enabled: Boolean)

    fun onFlagB(enabled: Boolean)

    fun onFlagC(enabled: Boolean)

    fun onRequest(otpRequest: OTPRequestRest)

    fun onRetry()

    fun onStart2()

    fun onSuccess()

    fun onTimeout()
}
