/*
 * A dialog callback that ignores the dialog and has the owning MainActivity3 show the request
 * fragment for the given OTP request, with slide animations and the optional targets.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

class OtpRequestActionB(
    private val owner: MainActivity3,
    private val request: OTPRequestRest,
    private val targets: List<String>?
) : (AlertDialogFragment) -> Unit {


    override fun invoke(dialog: AlertDialogFragment) {
        submit(dialog)
    }

    fun submit(dialog: AlertDialogFragment) {
        owner.showRequestFragment(request, FragmentTransitions.getSlideAnimations(), targets)
    }
}
