package app.core

import androidx.core.os.bundleOf
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

/**
 * The screens MainActivity3 opens for a request, built with their arguments under the keys their
 * ArgumentDelegates read.
 */
internal fun OtpSuccessFragment.Companion.newFragment(request: OTPRequestRest): OtpSuccessFragment =
    OtpSuccessFragment().apply {
        arguments = bundleOf(StringTable.lookup(20581) to request)
    }

/** The approval screen: the request, its texts (languages) and the deep link's push request. */
fun OtpApprovalFragment.Companion.newInstance(
    request: OTPRequestRest,
    texts: List<String>? = null,
    pushRequest: String? = null
): OtpApprovalFragment = OtpApprovalFragment().apply {
    arguments = bundleOf(
        StringTable.lookup(3138) to request,
        StringTable.lookup(3139) to texts?.let { ArrayList(it) },
        StringTable.lookup(3140) to pushRequest
    )
}
