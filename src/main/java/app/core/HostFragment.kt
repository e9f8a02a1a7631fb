/*
 * Runs a camera QR scanning screen for an OTP request taken from the fragment arguments. It shows
 * the request's text, sends detected codes to ScanViewModel, and reacts to three Rx streams from
 * the view model. It responds by changing the scan-area image or the progress bar, showing a
 * dialog, or calling navigation interfaces on the host context. Setup runs in onViewCreated,
 * subscriptions start in onStart, and onDestroyView undoes the close-button and camera setup. One
 * AlertDialogFragment serves both the cancel prompt and every result dialog.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import org.koin.android.ext.android.inject

class ScanFragment : BaseBindingFragment<ScanBinding>(), CodeScannerCallback {

    /**
     * Set only by setupCamera during onViewCreated; onCodesScanned and onDestroyView use it, and a
     * lateinit access before that point throws.
     */
    private lateinit var cameraController: CameraAnalysisController

    override val screenName: String = efjll.eyijj(24068)

    override val viewModel: ScanViewModel by inject()

    /**
     * Comes from the fragment arguments; when it is absent, no content is bound and scanned codes
     * are never verified.
     */
    private val request: OTPRequestRest? by ArgumentDelegate(efjll.eyijj(24069))

    /**
     * Shared by the cancel prompt and the result dialogs, so onDestroyView dismisses whichever one
     * was shown last.
     */
    private val dialog = AlertDialogFragment(1)

    private val oceanSdk: OceanSdk by inject()

    override fun createBinding(parent: ViewGroup?) = ScanBinding.inflate(layoutInflater, parent, false)

    private val binding: ScanBinding
        get() = getBinding()

    /**
     * Reverses onViewCreated: the host's close button, hidden there, comes back, and the camera
     * controller is released before the base class tears down.
     */
    override fun onDestroyView() {
        AppLog.debug(TAG + efjll.eyijj(24083))
        dialog.dismiss()
        (activity as CloseButtonHost).showCloseButton()
        cameraController.onDestroy(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        AppLog.debug(TAG + efjll.eyijj(24086))
    }

    override fun onStart() {
        super.onStart()

        AppLog.debug(TAG + efjll.eyijj(24087))
        // Subscribing here means each onStart adds a new set of subscriptions to disposables.
        observeViewModel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLog.debug(TAG + efjll.eyijj(24089))

        request?.let { bindRequestContent(it) }

        (activity as CloseButtonHost).hideCloseButton()

        binding.cancelButton onClick { showCancelDialog() }

        setupProgressBar()
        setupCamera()
        LayoutHost.startIfNotGranted(requireActivity())
    }

    override fun onScanAreaFocusChanged(hasFocus: Boolean) {
        // Only a loss of focus resets the frame to the default image; gaining focus leaves the
        // valid or invalid image in place.
        if (!hasFocus) binding.scanArea.setImageResource(R.drawable.ic_scan_area_default)
    }

    override fun onCodeDetected(code: String) {
        AppLog.debug(TAG + efjll.eyijj(24081) + code)
        viewModel.onQrScanned(code)
    }

    private fun onCodesScanned(codes: List<String>) {
        AppLog.debug(TAG + efjll.eyijj(24074) + codes.size)
        cameraController.stopAnalyzer()

        requireView().performHapticFeedback(16)

        // Without a request, the codes are dropped, and nothing in this fragment restarts the
        // analyzer stopped above.
        request?.let { viewModel.verifyQrCodes(codes, it) }
    }

    private fun showValidArea() {
        AppLog.debug(TAG + efjll.eyijj(24078))
        binding.scanArea.setImageResource(R.drawable.ic_scan_area_valid)
    }

    private fun showInvalidArea() {
        AppLog.debug(TAG + efjll.eyijj(24077))
        binding.scanArea.setImageResource(R.drawable.ic_scan_area_invalid)
    }

    private fun updateProgress(progress: Int) {
        AppLog.debug(TAG + efjll.eyijj(24079) + progress)
        // The value is measured against the maximum from setupProgressBar; with a maxProgress of
        // 10, a progress of 5 fills half the bar.
        binding.progressBar.progress = progress
    }

    private fun navigateToResult(otpRequest: OTPRequestRest, codes: List<String>) {
        (context as? OtpRequestListener)?.onOtpRequested(otpRequest, codes)
    }

    private fun onRequested(otpRequest: OTPRequestRest) {
        // Marks the argument request approved before the host is told, and the host is told only
        // if it implements OtpRequestCallback3.
        request?.approved = true
        (context as? OtpRequestCallback3)?.onOtpRequestReceived(otpRequest)
    }

    private fun showResultDialog(errorCode: ErrorCode? = null) {
        // Only REQUEST_FAILED gets ErrorDialog and showWithCallback with the code; null or any
        // other code shows the OtpResultHandler variant.
        if (errorCode == ErrorCode.REQUEST_FAILED) dialog.withGeneralErrorOk(ErrorDialog(this)).showWithCallback(errorCode, childFragmentManager, TAG)
        else dialog.withGeneralErrorOk(OtpResultHandler(this)).show(childFragmentManager, TAG)
    }

    private fun observeViewModel() = with(viewModel) {
        sdkEventsFlow.applyFlowableSchedulers()
            .subscribeBy(onError = { }, onNext = { handleSdkState(it) })
            .addTo(this@ScanFragment.disposables)
        otpResultsFlow.applyFlowableSchedulers()
            .subscribeBy(onError = { }, onNext = { handleCredentialEventState(it) })
            .addTo(this@ScanFragment.disposables)
        qrResultsFlow.applyFlowableSchedulers()
            .subscribeBy(onError = { }, onNext = { handleQrScanState(it) })
            .addTo(this@ScanFragment.disposables)
    }

    private fun setupProgressBar() = with(binding) {
        progressBar.max = viewModel.maxProgress
    }

    private fun bindRequestContent(otpRequest: OTPRequestRest) = with(binding) {
        titleView.text = otpRequest.content.title
        additionalTextView.text = otpRequest.content.additionalText
    }

    private fun notifyClose() = (context as? ScanNavigation)?.onClose()

    private fun notifyBackPressed() = (context as? ScanNavigation)?.onOpen()

    /**
     * Close and upgrade-required events go to the host's ScanNavigation. Dismiss and cancel show
     * the plain result dialog, failure shows the error variant, and a QrChallenge forwards its
     * request and codes. Any other event is ignored.
     */
    private fun handleSdkState(event: EventState) = when (event) {
        SdkClose -> notifyClose()
        QrUpgradeRequired -> notifyBackPressed()
        DismissSignal, CancelSignal -> showResultDialog()
        SdkFailure -> showResultDialog(ErrorCode.REQUEST_FAILED)
        is QrChallenge -> navigateToResult(
            event.otpRequest,
            event.qrChallenges
        )
        else -> Unit
    }

    internal fun handleCredentialEventState(result: OtpRequestStatus) = when (result) {
        is OtpRequestState2 -> onRequested(result.request)
        OtpRequestState4 -> notifyClose()
        OtpRequestBackNavigation -> notifyBackPressed()
        EmptyOtpState -> showResultDialog()
        OtpRequestFailed -> showResultDialog(ErrorCode.REQUEST_FAILED)
        else -> Unit
    }

    internal fun handleQrScanState(state: QrScanState) = when (state) {
        ValidScanArea -> showValidArea()
        InvalidScanArea -> showInvalidArea()
        is ScanProgress -> updateProgress(state.progress)
        is CodesScanned -> onCodesScanned(state.codes)
        else -> Unit
    }

    private fun setupCamera() {
        // This scan limit comes from the default scan config, not from the view model's
        // maxProgress, which sets the progress bar.
        val maxScanProgress = ScanConfig.DEFAULT.getInt(264)
        cameraController = CameraAnalysisController(
            this,
            requireContext(),
            this,
            maxScanProgress,
            binding.scanOverlay,
            binding.previewView,
            false,
            false
        )
    }

    /** The cancel button's click, as ClickHandler forwards it. */
    internal fun handleClick() = showCancelDialog()

    /**
     * Only the yes button gets a callback: an OtpRequestCallback bound to this fragment.
     */
    private fun showCancelDialog() {
        dialog
            .setTitleRes(R.string.request_cancel_description)
            .addButtons(
                DialogButton(R.string.general_no),
                DialogButton(R.string.general_yes, OtpRequestCallback(this))
            )
            .show(childFragmentManager, TAG)
    }

    companion object {
        /**
         * Serves both as the log prefix and as the child fragment manager tag for the dialogs.
         */
        val TAG: String = ScanFragment::class.java.simpleName

        /**
         * Lets outside code read the private request argument; the result is null when none was
         * passed.
         */
        fun otpRequestOf(fragment: ScanFragment): OTPRequestRest? = fragment.request
    }
}
