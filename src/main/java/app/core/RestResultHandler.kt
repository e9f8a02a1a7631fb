/*
 * Sends a finished OTP request from OtpApprovalFragment on to its OtpApprovalListener, and does
 * nothing when the fragment holds no request. Once the session has ended, the result goes to
 * onOtpSuccess. Otherwise, a locked session shows the locked message and clears the OtpScreen
 * input, a non-QR result goes to onOtpSuccess, and a QR result is routed by whether the pending
 * items or the request label is set.
 */
package app.core

import android.content.Context

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest

internal class RestResultHandler(fragment: OtpApprovalFragment) : LambdaBase<Unit>(0), Function0<Unit> {
    private val  screen: OtpApprovalFragment = fragment
	
	override operator fun invoke() {
	    val result: OTPRequestRest? = OtpApprovalFragment.accessOtpRequest(this.screen)
		if (result != null) {
		    val screen: OtpApprovalFragment = this.screen
			if (!SessionState.isSessionEnded) {
			    if (OtpApprovalFragment.accessOceanSdk(screen).sessionLock.isLocked()) {
				    OtpApprovalFragment.accessBinding(screen).locked.showLockedMessage()
					val owner: Context? = screen.context
					if (owner is OtpScreen) {
					    owner.clearInput()
					}
					return
				}
				if (!result.isQR) {
				    (OtpApprovalFragment.accessRequestListener(screen) as OtpApprovalListener).onOtpSuccess(result)
					return
				}
				// Exactly one of the pending items and the label must be set; when both or neither
				// are set, the QR result is dropped and no listener call is made.
				if (OtpApprovalFragment.accessPendingItems(screen) != null && OtpApprovalFragment.accessRequestLabel(screen) == null) {
				    val listener: OtpApprovalListener = OtpApprovalFragment.accessRequestListener(screen) as OtpApprovalListener
					val listOrEmpty: List<String> = OtpApprovalFragment.accessPendingItems(screen)!!
					
					listener.approveQrOtpRequest(listOrEmpty, result)
				}
				else if (OtpApprovalFragment.accessPendingItems(screen) == null && OtpApprovalFragment.accessRequestLabel(screen) != null) {
				    val listener: OtpApprovalListener = OtpApprovalFragment.accessRequestListener(screen) as OtpApprovalListener
					listener.onOtpRequested(result, OtpApprovalFragment.accessRequestLabel(screen)!!)
				}
			}
			else {
			    (OtpApprovalFragment.accessRequestListener(screen) as OtpApprovalListener).onOtpSuccess(result)
				return
			}
		}
	}
}
