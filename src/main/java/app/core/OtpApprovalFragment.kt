/*
 * Shows one OTP request for the user to approve or cancel, reading the request, its optional
 * pending items and label from the argument Bundle that newInstance builds. A presenter taken from
 * the component scope drives the screen through the view callbacks: showLoading swaps both buttons
 * for the spinner, and showGenericError, hideLoading and onResume restore them. Results go to the
 * host context only when it implements the matching listener interface; otherwise nothing happens.
 * The approved flag is kept on the request read through otpRequest, and markApproved, isApproved
 * and the success and cancel callbacks all set or read it there.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import org.koin.android.ext.android.getKoinScope
import org.koin.android.ext.android.inject

class OtpApprovalFragment :
    MvpFragment<FragmentOtpApprovalBinding, OtpApprovalView, OtpPresenter>(),
    OtpApprovalView {

    override val screenName = StringTable.lookup(3137)

    private val approvalPresenter: OtpPresenter by componentScope().inject()

    /**
     * The key must match the one newInstance uses with putParcelable; the same holds for the two
     * properties below.
     */
    private val otpRequest: OTPRequestRest? by ArgumentDelegate(StringTable.lookup(3138))

    private val pendingItems: List<String>? by ArgumentDelegate(StringTable.lookup(3139))
    private val requestLabel: String? by ArgumentDelegate(StringTable.lookup(3140))

    private val oceanSdk: OceanSdk by inject()

    /**
     * This single dialog serves the network error, generic error and cancel confirmation, and
     * onDestroyView dismisses it.
     */
    private val dialog = EnrollmentDialog(1)

    /**
     * When no request is held, the left side is null, so any request with a non-null id counts as
     * different.
     */
    fun isDifferentRequest(otpRequest: OTPRequestRest) = this.otpRequest?.otpRequestId != otpRequest.otpRequestId

    fun isContentSame(otpRequest: OTPRequestRest) = otpRequest.isContentSame(this.otpRequest)

    /**
     * With no held request, a request whose notificationId is null counts as the same
     * notification.
     */
    fun isSameNotification(otpRequest: OTPRequestRest) = this.otpRequest ?.notificationId == otpRequest.notificationId

    override fun createBinding(container: ViewGroup?): FragmentOtpApprovalBinding =
        FragmentOtpApprovalBinding.inflate(getLayoutInflater(), container, false)

    override fun createPresenter(): OtpPresenter = this.approvalPresenter

    override fun hideLoading() {
        requireBinding().spinner.runWhenDetached()
    }

    override fun onOtpRequestCancelled(otpRequest: OTPRequestRest) {
        this.otpRequest?.approved = true
        (this.context as? OtpRequestCallback3)?.onOtpRequestHandled(otpRequest)
    }

    override fun showNetworkError() {
        dialog.withGeneralErrorOk(CancelRequestAction(this)).show(childFragmentManager, TAG)
    }

    override fun onDestroyView() {
        // Dismiss before super tears the view down, so the dialog is not left showing after the
        // view is gone.
        this.dialog.dismiss()
        super.onDestroyView()
    }

    override fun showUpgradeRequired() {
        (this.context as? OpenCloseListener)?.onOpen()
    }

    override fun showUserBlocked() {
        (this.context as? FinishListener)?.onFinish()
    }

    override fun onRefresh() {
        showCancelRequestDialog()
    }

    override fun showUnauthorized() {
        exit()
    }

    override fun onResume() {
        super.onResume()

        // Each resume brings both buttons back, since showLoading may have hidden them.
        requireBinding().cancelButton.show()
        requireBinding().approveButton.fadeIn(ButtonResetAction(requireBinding().approveButton))
    }

    override fun onViewCreated(view : View, savedInstanceState : Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Text is bound only when an argument request exists; otherwise the views keep their
        // layout text.
        otpRequest?.let(::bindRequest)

        requireBinding().spinner.setIcon(R.drawable.ic_spinner_white)
        requireBinding().approveButton.setListener(RestResultHandler(this))
        requireBinding().cancelButton.setClickHandler(ViewClickHandler(this))

        if (FeatureFlags.isEnabled()) {
            requireBinding().approveButton.enableAlternativeMode()
        }
    }

    override fun showLoading() {
        requireBinding().approveButton.hide()
        requireBinding().cancelButton.hide()
        requireBinding().spinner.runWhenLaidOut()
    }

    override fun showDemoModeResult() {
        (this.context as? OpenCloseListener)?.onClose()
    }

    override fun showGenericError() {
        // The error dialog is shown with REQUEST_FAILED, and then the screen is put back in its
        // idle state with both buttons and no spinner.
        dialog.withGeneralErrorOk(OtpRequestDialogHandler(this)).showWithCallback(
            ErrorCode.REQUEST_FAILED,
            childFragmentManager,
            TAG
        )

        requireBinding().cancelButton.show()
        requireBinding().approveButton.fadeIn(FinishAction(requireBinding().approveButton))

        requireBinding().spinner.runWhenDetached()
    }

    fun isApproved(): Boolean = this.otpRequest?.approved == true

    fun markApproved() {
        this.otpRequest?.approved = true
    }

    override fun onOtpRequestSuccess() {
        (this.context as? OtpRequestCallback3)?.let { callback ->
            this.otpRequest?.approved = true
            // The approved flag is set and the callback fired only when the context implements
            // OtpRequestCallback3.
            this.otpRequest?.let { otpRequest -> callback.onOtpRequestReceived(otpRequest) }
        }
    }

    /* PRIVATE METHODS */

    private fun bindRequest(otpRequest: OTPRequestRest) {
        requireBinding().titleText.setText(otpRequest.content.title)
        requireBinding().line1Text.setText(otpRequest.content.line1)
        requireBinding().line2Text.setText(otpRequest.content.line2)
        requireBinding().additionalText.setText(otpRequest.content.additionalText)
    }

    private fun showCancelRequestDialog() {
        val cancelButton = DialogButton(R.string.general_no)
        val confirmButton = DialogButton(R.string.general_yes, CancelConfirmAction(this))

        // Of the two buttons, only the yes button carries an action, which confirms the
        // cancellation.
        this.dialog.setTitleRes(R.string.request_cancel_description).
            addButtons(cancelButton, confirmButton).show(getChildFragmentManager(), TAG)
    }

    /* COMPANION */

    companion object {
        init {
            // This runs when the class is initialized, so the registration comes before the
            // lookups in instance initializers and newInstance.
            StringTable.register(OtpApprovalFragment::class.java, 1007)
        }

        private val TAG = OtpApprovalFragment::class.java.canonicalName
        fun getTag(): String? = TAG

        /** The screen for [otpRequest]; a QR request also takes its scanned codes or its app-switch token. */
        fun newInstance(otpRequest: OTPRequestRest, pendingItems: List<String>?, requestLabel: String?) =
            OtpApprovalFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(StringTable.lookup(3138), otpRequest)
                    // putStringArrayList needs an ArrayList, so the list is copied; a null list
                    // leaves the key absent.
                    pendingItems?.let { putStringArrayList(StringTable.lookup(3139), ArrayList(it)) }
                    // The label is stored even when it is null.
                    putString(StringTable.lookup(3140), requestLabel)
                }
            }

        /**
         * These let code in the same module reach private members such as the presenter, the
         * binding and the argument values.
         */
        internal fun accessOtpRequest(fragment: OtpApprovalFragment) = fragment.otpRequest
        internal fun accessOceanSdk(fragment: OtpApprovalFragment) = fragment.oceanSdk
        internal fun accessBinding(fragment: OtpApprovalFragment) = fragment.requireBinding()
        internal fun accessRequestListener(fragment: OtpApprovalFragment) = fragment.presenter
        internal fun accessPendingItems(fragment: OtpApprovalFragment) = fragment.pendingItems
        internal fun accessRequestLabel(fragment: OtpApprovalFragment) = fragment.requestLabel
    }

}
