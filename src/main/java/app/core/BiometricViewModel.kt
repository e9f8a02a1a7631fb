package app.core

import io.reactivex.rxkotlin.addTo

import com.lorbelio.danskeid.sdk.main.OceanSdk

internal abstract class BiometricViewModel(private val sdk: OceanSdk): BaseViewModel() {

    /**
     * Separate bags let the lockout subscription be reset without dropping loading subscriptions.
     */
    private val loadingEvents = DisposableBag()
    private val navigationEvents = DisposableBag()

    abstract fun onRetryTick(secondsRemaining: Int)

    /**
     * Subscribes to the remaining seconds of the biometrics lockout. Calling this again clears
     * the previous subscription before a new one is made.
     */
    fun observeLockout(enableDebug: Boolean) {
        clearNavigation()
        RxBuilder.subscribeTo(
                sdk.biometrics.biometricsLockoutRemainingSeconds.applyFlowableSchedulers(),
                onError = { },
                onNext = CountHandler {
                    // Debug builds only, when asked; passes retries minus the value, e.g. 3 - 1 =
                    // 2.
                    if (enableDebug && BuildEnv.Debug) { slice(BuildConfig.BIOMETRICS_PROMPT_RETRIES - it) }
                    onRetryTick(it)
                }
        ).addTo(navigationEvents)
    }

    protected fun observeLoading(): DisposableBag {
        return loadingEvents}

    fun clearNavigation() = navigationEvents.clear()
    fun clearLoading() = loadingEvents.clear()

    override fun onCleared() {
        // Both bags are cleared before the base class finishes clearing.
        clearLoading()
        clearNavigation()

        super.onCleared()
    }
}
