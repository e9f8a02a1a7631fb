package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

// Passes the pending OTP request on to the fragment's context once the dialog reports back.
class OtpRequestDialogHandler internal constructor(private val fragment: OtpApprovalFragment) :
    FunctionDescriptor<Unit>(1), Function1<AlertDialogFragment, Unit> {

    /**
     * Does nothing when there is no pending request or when the fragment's context does not
     * implement OtpRequestCallback3.
     */
    override fun invoke(p1: AlertDialogFragment) {
        val request: OTPRequestRest? = OtpApprovalFragment.accessOtpRequest(fragment)
        if (request != null) {
            val callback = fragment.context as? OtpRequestCallback3
            callback?.onOtpRequestHandled(request)
        }
    }
}
