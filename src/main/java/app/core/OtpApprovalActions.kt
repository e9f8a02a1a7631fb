package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

// The actions of the OTP approval screen's buttons and dialogs.

/** Puts the approve button back in its start position once it has faded in. */
class ButtonResetAction(private val button: ApprovalButton) : () -> Unit {
    override fun invoke() {
        button.reset()
    }
}

/** Cancels the screen's request through its presenter; nothing happens when no request is bound. */
class CancelRequestAction(private val fragment: OtpApprovalFragment) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        val request: OTPRequestRest = OtpApprovalFragment.accessOtpRequest(fragment) ?: return
        OtpApprovalFragment.accessRequestListener(fragment).cancelOtpRequest(request)
    }
}

/** The "yes" of the cancel question: cancels the screen's request. */
class CancelConfirmAction(private val fragment: OtpApprovalFragment) : (AlertDialogFragment) -> Unit {
    override fun invoke(dialog: AlertDialogFragment) {
        val request: OTPRequestRest = OtpApprovalFragment.accessOtpRequest(fragment) ?: return
        OtpApprovalFragment.accessRequestListener(fragment).cancelOtpRequest(request)
    }
}
