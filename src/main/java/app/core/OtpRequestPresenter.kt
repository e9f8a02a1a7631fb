/*
 * Presenter that fetches OTP requests from sdk.appRequests and passes each result through
 * handleOtpStatus to the attached view. onAttach restores the session settings, subscribes to the
 * receive waiter and shows any stored request. It also follows OTP push metadata unless the
 * session lock is locked, and marks the store busy. Follow-up fetches come from scheduleNext
 * timers and from retryOTP. Every subscription is added to disposables. The destroyed flag, set in
 * onCleared and cleared in onAttach, stops retryOTP from fetching after the presenter is cleared.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.request.model.OTPRequestContent
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

class OtpRequestPresenter(
    private val sdk: OceanSdk,
    private val receiveChannelState: ReceiveChannelState,
    private val otpStore: PushOtpCallbacks,
    private val blacklistSettings: BlacklistSettings
) : LoadingPresenter<OtpScreen>(),
    OtpView {

    /**
     * Called from onAttach after super.onAttach, so each attach adds two more subscriptions to
     * disposables.
     */
    private fun subscribeStreams() {
        receiveChannelState.getReceiveWaiter()
            .subscribeBy(onNext = { withView { checkRequestExpired() } })
            .addTo(disposables)

        // A second subscription to the same waiter fetches the pending request 1500 ms after each
        // event, independent of the view callback above.
        receiveChannelState.getReceiveWaiter().delay(1500L, TimeUnit.MILLISECONDS)
            .subscribeBy(onNext = { retryOTP(false) })
            .addTo(disposables)
    }

    /**
     * A response always wins: handleRequest runs even if an error is also set. Without a response,
     * an empty success re-enables input, BadRequest shows REQUEST_FAILED, UpgradeRequired and
     * UserBlocked close the screen, and any other error is sent to ErrorReporter.
     */
    private fun handleOtpStatus(status: NetworkStatus<OTPRequestRest>, source: RequestSource) {
        withView {
            status.response?.let { handleRequest(it, false) } ?: when {
                status.isEmptySuccess() -> setInputEnabled(true)
                status.error is NetworkStatus.Error.BadRequest -> showError(ErrorCode.REQUEST_FAILED)
                status.error is NetworkStatus.Error.UpgradeRequired -> onClose_()
                status.error is NetworkStatus.Error.UserBlocked -> onClose_()
                else -> ErrorReporter.report(efjll.eyijj(20184) + status.error)
            }
        }
    }

    /**
     * doOnError runs before the subscriber's onError, so a failed fetch first triggers
     * retryOTP(false) and is then logged.
     */
    private fun fetchOtpRequest(id: Int, sentTime: Long?, receivedTime: Long?) {
        applyFlowable(
            sdk.appRequests.getOTPRequestById(getSupportedLanguage(), id)
                .withTimings { sentTime to receivedTime }
        )
            .doOnError { retryOTP(false) }
            .subscribeBy(
                onError = { Logger.e(it) },
                onSuccess = { handleOtpStatus(it, RequestSource.PUSH) })
            .addTo(disposables)
    }

    /**
     * True only when no gate blocks and the do-not-disturb period has passed since the last dialog
     * date. For example, last date T and period 86400 s give true only after T + 86400000 ms.
     */
    override fun isLoading(): Boolean {
        // Branches are checked in order and the first match wins, so any blocking gate returns
        // false before the date is compared.
        return when {
            sdk.preferences.shouldNeverShowUserFeedbackDialog() -> false
            !sdk.preferences.isUserFeedbackInTargetPercentage() -> false
            sdk.preferences.getSuccessfulOTPRequests() < sdk.preferences.getUserFeedbackRequiredInteractions() -> false
            Date().after(
                Date(
                    sdk.preferences.getLastUserFeedbackDialogDate().time
                            + TimeUnit.SECONDS.toMillis(sdk.preferences.getUserFeedbackDoNotDisturbPeriod().toLong())
                )
            ) -> true
            else -> false
        }
    }

    /**
     * A non-null request is shown, the stored request is dropped either way, and
     * scheduleNext(true) polls again after 4000 ms.
     */
    override fun setRequest(otpRequestRest: OTPRequestRest?) {
        withView { if (otpRequestRest != null) showOtpRequest(otpRequestRest) }
        otpStore.otpRequest = null

        scheduleNext(true)
    }

    /**
     * destroyed is reset here so retryOTP works again after an earlier onCleared.
     */
    override fun onAttach() {
        Logger.v("$TAG${efjll.eyijj(20205)}")
        restoreUserSession()
        destroyed = false

        super.onAttach()
        subscribeStreams()

        showStoredRequest()

        // Push metadata is only observed while the session lock is not locked.
        if (!sdk.sessionLock.isLocked())
            observeOtpMetadata()

        // Pairs with setBusy(false) in onCleared.
        otpStore.setBusy(true)
    }

    /**
     * Only this path passes true to handleRequest; responses from fetches pass false.
     */
    private fun showStoredRequest() {
        val request = otpStore.otpRequest
        if (request != null) {
            withView { handleRequest(request, true) }
        }
    }

    private fun observeOtpMetadata() {
        otpStore.observeOtpBody()
            .applyFlowableSchedulers()
            .subscribeBy(onNext = { fetchOtpRequest(it.requestId, it.notificationId, it.expirationTime) })
            .addTo(disposables)
    }

    /**
     * Drops the stored request before fetching, so a later showStoredRequest won't show it again.
     */
    override fun sendRequest(otpRequestRest: OTPRequestRest) {
        otpStore.otpRequest = null

        retryOTP(fromProvisioning = false)
    }

    /**
     * Offline mode exits at once. Otherwise the current user is deactivated with reason SETTINGS,
     * and the app exits only when that completes. A failure shows MAIN_DEACTIVATE_APP and stays on
     * the screen.
     */
    override fun dismiss() {
        if (Developer.OFFLINE.isEnabled) {
            withView { clearTaskAndExit() }
        } else {
            applyCompletable(sdk.appReset.deactivateCurrentUser(DeactivationReason.SETTINGS))
                .subscribeBy(
                    onError = { withView { showError(ErrorCode.MAIN_DEACTIVATE_APP) } },
                    onComplete = { withView { clearTaskAndExit() } })
                .addTo(disposables)
        }
    }

    /**
     * Joins a prefix, dialogId, userId and the last feedback dialog date, separated by spaces. The
     * date is formatted with a SimpleDateFormat pattern from efjll.eyijj.
     */
    fun getUserFeedbackLabel(dialogId: String): String {
        return "${efjll.eyijj(20190)}$dialogId ${blacklistSettings.userId} ${SimpleDateFormat(
            efjll.eyijj(20191)
        ).format(sdk.preferences.getLastUserFeedbackDialogDate())}"
    }

    fun scheduleNext(fromProvisioning: Boolean) {
        // Both branches wait 4000 ms. true fetches directly and routes the result as POLL. false
        // calls retryOTP(false), which fetches as MANUAL and returns early if destroyed. The
        // result of the if expression is what gets added to disposables.
        if (fromProvisioning) {
            Single.timer(4000L, TimeUnit.MILLISECONDS)
                .flatMap { sdk.appRequests.getOTPRequest(efjll.eyijj(20188), getSupportedLanguage()) }
                .applyObservableSchedulers()
                .subscribeBy(
                    onError = { Logger.e(it) },
                    onSuccess = { handleOtpStatus(it, RequestSource.POLL) })
        } else {
            Single.timer(4000L, TimeUnit.MILLISECONDS)
                .applyObservableSchedulers()
                .subscribeBy(
                    onError = { Logger.e(it) },
                    onSuccess = { retryOTP(false) })
        }.addTo(disposables)
    }

    /**
     * Checked only by retryOTP, so timer and waiter callbacks that fire after onCleared do no
     * fetch.
     */
    private var destroyed: Boolean = false

    /**
     * Skipped in offline mode or when blacklistSettings.language is null. Otherwise the settings
     * are loaded, then retryOTP(false) runs.
     */
    fun restoreUserSession() {
        if (Developer.OFFLINE.isEnabled)
            return

        blacklistSettings.language?.let { l -> setSessionSettings(l) { retryOTP(false) } }
    }

    /**
     * onUpdated runs only when getSettings succeeds; an error is only logged.
     */
    override fun setSessionSettings(language: String, onUpdated: () -> Unit) {
        applyFlowable(sdk.session.getSettings(language))
            .subscribeBy(
                onError = { Logger.e(it) },
                onSuccess = { onUpdated() })
            .addTo(disposables)
    }

    /**
     * destroyed is set after super.onCleared, so retryOTP ignores any later callback.
     */
    override fun onCleared() {
        Logger.v("$TAG${efjll.eyijj(20206)}")
        super.onCleared()

        destroyed = true
        otpStore.setBusy(false)
    }

    /**
     * The destroyed check comes first, so neither offline nor backend fetches run once the
     * presenter is cleared.
     */
    override fun retryOTP(fromProvisioning: Boolean) {
        if (destroyed)
            return

        if (Developer.OFFLINE.isEnabled) {
            // Offline mode shows a locally built request instead of asking the backend
            val content = OTPRequestContent(
                efjll.eyijj(20195),
                efjll.eyijj(20196),
                efjll.eyijj(20197),
                efjll.eyijj(20198),
                efjll.eyijj(20199),
                efjll.eyijj(20200)
            )
            val rest = OTPRequestRest(
                93555,
                efjll.eyijj(20201),
                efjll.eyijj(20202),
                efjll.eyijj(20203),
                content,
                false,
                null,
                null,
                false
            )
            // Passed as a non-stored request, like backend responses.
            withView { handleRequest(rest, false) }
        } else {
            // fromProvisioning only chooses applyFlowable over applyObservableSchedulers. The request and
            // MANUAL source are the same either way.
            val otpRequest = sdk.appRequests.getOTPRequest(efjll.eyijj(20204), getSupportedLanguage())
            (if (fromProvisioning) applyFlowable(otpRequest) else otpRequest.applyObservableSchedulers())
                .subscribeBy(
                    onError = { Logger.e(it) },
                    onSuccess = { handleOtpStatus(it, RequestSource.MANUAL) })
                .addTo(disposables)
        }
    }

    companion object {
        /**
         * Prefix for the verbose logs written in onAttach and onCleared.
         */
        private val TAG = OtpRequestPresenter::class.java.simpleName
    }
}
