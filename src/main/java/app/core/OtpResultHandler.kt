/*
 * Function object run with a dialog fragment, whose argument it never reads. It fetches the host
 * fragment's pending OTP request and hands it to the fragment's context when that context
 * implements OtpRequestCallback3. Nothing happens when there is no request, no context, or a
 * context of another type.
 */
package app.core

import android.content.Context

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

internal class OtpResultHandler(private val fragment: HostFragment): LambdaBase<Unit>(1), Function1<AlertDialogFragment, Unit> {
    fun deliverResult(it: AlertDialogFragment) {
        val request: OTPRequestRest? = HostFragment.otpRequestOf(fragment)
        if (request != null) {
            val context: Context? = fragment.context
            val listener: OtpRequestCallback3? = context as? OtpRequestCallback3
            listener?.onOtpRequestReceived(request)
        }
    }
    override fun invoke(p1: AlertDialogFragment) {
        deliverResult(p1)
    }
}
