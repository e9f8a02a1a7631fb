package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

interface OtpView : BaseView<OtpScreen> {
    fun setLoading(loading: Boolean)

    fun isLoading(): Boolean

    /**
     * Takes a nullable request, unlike sendRequest, which requires one.
     */
    fun setRequest(request: OTPRequestRest?)

    fun sendRequest(request: OTPRequestRest)

    fun dismiss()

    fun confirmCode(code: String, callback: () -> Unit)
}
