package app.core

import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo

import com.lorbelio.danskeid.sdk.main.OceanSdk
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable

abstract class BiometricViewModel(private val sdk: OceanSdk): BaseViewModel() {

    /**
     * Separate bags let the lockout subscription be reset without dropping loading subscriptions.
     */
    private val loadingEvents = CompositeDisposable()
    private val navigationEvents = CompositeDisposable()

    abstract fun onRetryTick(secondsRemaining: Int)

    /**
     * Subscribes to the remaining seconds of the biometrics lockout. Calling this again clears
     * the previous subscription before a new one is made.
     */
    fun observeLockout(enableDebug: Boolean) {
        clearNavigation()
        RxBuilder.subscribeTo(
                sdk.biometrics.getBiometricsLockoutRemainingSeconds().applyFlowableSchedulers(),
                onError = { },
                onNext = CountHandler(this, enableDebug)
        ).addTo(navigationEvents)
    }

    protected fun observeLoading(): CompositeDisposable {
        return loadingEvents}

    fun clearNavigation() = navigationEvents.clear()

    /** The loading-flag wrappers of [LoadingViewModel] in the receiver form that subclasses call. */
    @JvmName("trackLoadingFlowOf") protected fun <T> Observable<T>.trackLoadingFlow(): Observable<T> = trackLoadingFlow(this)
    @JvmName("trackLoadingSingleOf") protected fun <T> Single<T>.trackLoadingSingle(): Single<T> = trackLoadingSingle(this)
    @JvmName("trackLoadingCompletableOf") protected fun Completable.trackLoadingCompletable(): Completable = trackLoadingCompletable(this)
    fun clearLoading() = loadingEvents.clear()

    override fun onCleared() {
        // Both bags are cleared before the base class finishes clearing.
        clearLoading()
        clearNavigation()

        super.onCleared()
    }
}
