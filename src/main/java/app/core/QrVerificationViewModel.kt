package app.core

import android.net.Uri

import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Observable

class QrVerificationViewModel(private val sdk: OceanSdk) : LoadingViewModel() {

    companion object {
        init {
            // Fills static fields such as LOG_TAG when the class loads.
            StringTable.initFields(QrVerificationViewModel::class.java, 1094)
        }

        /**
         * Assigned by [StringTable.initFields] when the class is loaded.
         */
        @JvmField
        val LOG_TAG: String? = null
    }

    private val scanResults = EventChannel2.create<AbstractEmptyBase>()

    private val otpResults = EventChannel2.create<OtpRequestStatus>()

    private val qrVerifyResults = EventChannel2.create<QrRequestStatus>()

    private var scannedCodes: MutableList<String> = mutableListOf()

    /**
     * Number of QR codes that is required to be scanned
     */
    val requiredQrCount: Int = sdk.preferences.getQrChallengeCount()

    /**
     * Extract QR code from passed url.
     *
     * @param[url] to get code from.
     * @return [String] with code if present, null otherwise.
     */
    private fun extractCode(url: String) = Regex(StringTable.get(17934))
            .find(url)
            ?.value
            ?.let {
                // The regex only gates the URL. The returned code is the query parameter, so this
                // is null if either is missing.
                Uri.parse(url)?.getQueryParameter(StringTable.get(17935))
            }

    private fun emptyQrState() = EmptyQrState

    private fun emptyOtpState() = EmptyOtpState

    private fun <T> mapOtpResult(status: NetworkStatus<T>, rest: OTPRequestRest): OtpRequestStatus {
        // A null error means success, which maps to a state holding the request.
        return status.error
            ?.let { error ->
                when (error) {
                    is NetworkStatus.Error.UpgradeRequired -> OtpUpgradeRequired
                    is NetworkStatus.Error.UserBlocked -> OtpUserBlocked
                    is NetworkStatus.Error.BadRequest -> OtpRequestFailed
                    else -> {
                        if (error !is NetworkStatus.Error.BadRequest) {
                            // Breadcrumbs carry the raw error for reporting.
                            AppDynamicsReporter.leaveBreadcrumb(StringTable.get(17933) + status.error)
                        }
                        OtpRequestFailed
                    }
                }
            }
            ?: OtpRequestState2(rest)
    }

    private fun <T> mapQrResult(
        status: NetworkStatus<T>,
        rest: OTPRequestRest,
        list: List<String>
    ): QrRequestStatus {
        // Unauthorized is mapped only here. BadRequest falls through to QrRequestFailed without a
        // breadcrumb.
        return status.error
            ?.let { error ->
                when (error) {
                    is NetworkStatus.Error.UpgradeRequired -> QrUpgradeRequired
                    is NetworkStatus.Error.UserBlocked -> QrUserBlocked
                    is NetworkStatus.Error.Unauthorized -> QrUnauthorized
                    else -> {
                        if (error !is NetworkStatus.Error.BadRequest) {
                            AppDynamicsReporter.leaveBreadcrumb(StringTable.get(17932) + status.error)
                        }
                        QrRequestFailed
                    }
                }
            }
            ?: QrRequestVerified(rest, list)
    }

    fun onQrScanned(url: String) {
        extractCode(url)
            ?.let {
                // Sent for every valid scan, including repeats.
                scanResults.send(QrCodeScanned)
                // Duplicates are ignored, so progress counts distinct codes only.
                if (it !in scannedCodes) {
                    scannedCodes.add(it)
                    scanResults.send(ScanProgress(scannedCodes.size))
                }
                // This is an equality check. Scanning a repeat at the count resends the result,
                // while new codes past it grow the list without resending.
                if (scannedCodes.size == requiredQrCount) {
                    scanResults.send(ScannedQrResult(scannedCodes))
                }
            }
            ?: scanResults.send(InvalidQrCode)
    }

    /**
     * Get flowable with [QrRequestStatus] results.
     *
     * @return flowable with event binded results of qr check.
     */
    fun getQrResultsFlow(): Observable<QrRequestStatus> = qrVerifyResults.asFlow()

    /**
     * Get flowable with [OtpRequestStatus] results.
     *
     * @return flowable with event binded results of otp request call.
     */
    fun getOtpResultsFlow(): Observable<OtpRequestStatus> = otpResults.asFlow()

    /**
     * Get flowable with [AbstractEmptyBase] results.
     *
     * @return flowable with event binded results of qr scanning.
     */
    fun getScanResultsFlow(): Observable<AbstractEmptyBase> = scanResults.asFlow()

    /**
     * Cancels [request] for OTP.
     *
     * @param[request] OTP request to cancel.
     */
    fun cancelOtpRequest(request: OTPRequestRest) {
        // The first callback emits the empty state, and the second maps the returned status. The
        // subscription is kept in disposables.
        appendTo(
            RxBuilder.subscribe(
                trackLoadingSingle(
                    sdk.appRequests
                        .cancelOTPRequest(request.otpRequestId)
                        .applyObservableSchedulers()
                ),
                { otpResults.send(emptyOtpState()) },
                { status -> otpResults.send(mapOtpResult(status, request)) }
            ),
            disposables
        )
    }

    /**
     * Verifies the scanned [codes] for [request].
     *
     * @param[codes] scanned QR codes.
     * @param[request] OTP request the codes belong to.
     */
    fun verifyQrCodes(codes: List<String>, request: OTPRequestRest) {
        // Codes are sent in scan order. A failure status maps through mapQrResult.
        appendTo(
            RxBuilder.subscribe(
                trackLoadingSingle(
                    sdk.appRequests
                        .verifyQrRequest(codes, request.otpRequestId)
                        .applyObservableSchedulers()
                ),
                { qrVerifyResults.send(emptyQrState()) },
                { status -> qrVerifyResults.send(mapQrResult(status, request, codes)) }
            ),
            disposables
        )
    }
}
