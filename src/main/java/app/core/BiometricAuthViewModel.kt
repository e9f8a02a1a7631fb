package app.core

import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.main.OceanSdk
import io.reactivex.Observable

class BiometricAuthViewModel(private val oceanSdk: OceanSdk) : BiometricViewModel(oceanSdk) {
    private val state = EventChannel2.create<Event>()

    private fun handleCipherResult(result: CipherResult) {
        val event: Event = when (result) {
            is CipherResult.OutOfAttempts -> {
                // Running out of attempts locks out and reaches observers as a cancel.
                observeLockout(true)
                CancelPendingEvent
            }
            is CipherResult.Failed -> {
                Log2.error(result.failCause)
                // Failures are logged and emit an empty marker rather than a cancel.
                EmptyObject
            }
            is CipherResult.EncryptionSuccess -> CloseEvent
            else -> CancelPendingEvent
        }
        state.send(event)
    }

    override fun onRetryTick(secondsLeft: Int) {
        state.send(LockoutEvent(secondsLeft))
    }

    fun events(): Observable<Event> = state.asFlow()

    /** Ends the screen's session (the lockout dialog's button): the countdown stops and the screen closes. */
    fun endSession() {
        clearNavigation()
        state.send(CloseEvent)
    }

    /** Starts biometric enrollment and reports the cipher results. */
    fun authenticate(activity: FragmentActivity, promptInfo: BiometricPrompt.PromptInfo) {
        // Cancels earlier enrollment jobs so a previous prompt's results cannot arrive after a new
        // one starts.
        observeLoading().clear()
        val source =
            trackLoadingFlow(oceanSdk.biometrics.enrollBiometrics(activity, promptInfo, buildVariant.isNativeRuntime))
                .applyFlowableSchedulers()
        val onResult = CipherResultReceiver(this)
        val subscription = RxBuilder.observe(
            source = source,
            onError = ErrorLogger,
            onNext = onResult
        )
        // Tracking the subscription lets the next call's clear stop it.
        appendTo(subscription, observeLoading())
    }

    companion object {
        /** Propagates cipher evaluation results to the view model. */
        fun onCipherResult(viewModel: BiometricAuthViewModel, result: CipherResult) {
            viewModel.handleCipherResult(result)
        }
    }
}
