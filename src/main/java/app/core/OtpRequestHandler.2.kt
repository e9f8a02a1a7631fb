/*
 * When invoked, reads the owner fragment's pending OTP request and hands it to the fragment's
 * context if that context implements OtpRequestCallback3.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import android.content.Context

/**
 * Handler to OTP requests
 */
class OtpRequestHandlerB(
    private val owner: OtpApprovalFragment
) : (AlertDialogFragment) -> Unit {

    override fun invoke(p1: AlertDialogFragment) {
        val request: OTPRequestRest? = OtpApprovalFragment.accessOtpRequest(owner)
        if (request != null) {
            // A null context or one without the callback drops the request silently.
            val context: Context? = owner.context
            (context as? OtpRequestCallback3)?.onOtpRequestHandled(request)
        }
    }
}
