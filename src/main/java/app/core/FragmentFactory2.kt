/*
 * Builds an OtpSuccessFragment that carries the OTP request as a parcelable argument, and supplies
 * that fragment's class name as a tag.
 */
package app.core

import android.os.Bundle

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

internal object FragmentFactory2 {
    
    fun getSessionTag(): String {
        return OtpSuccessFragment.getClassName()
    }
    
    fun newFragment(otpRequestRest: OTPRequestRest): OtpSuccessFragment {
        return OtpSuccessFragment().apply {
            arguments = Bundle().apply {
                putParcelable(StringTable.lookup(20402), otpRequestRest)
            }
        }
    }
}
