/*
 * Loads the user serial number from the SDK's preferences each time the presenter is attached and
 * shows it as a view message. The Single goes through applySchedulers, then subscribeSafely with
 * LoadingErrorHandler for failures and deliverResult for success. The resulting Disposable joins
 * the presenter's disposables, so disposing that bag cancels a pending load. The private helpers
 * only forward to the Rx calls.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable

class SerialNumberPresenter(
    private val oceanSdk: OceanSdk
) : BasePresenter<MessageListener>(), SerialNumberContract {
    
    override fun onAttach() {
        super.onAttach()
        // This runs on every attach, so each re-attach issues a new request.
        loadUserSerialNumber()
    }

    private fun loadUserSerialNumber() {
        addTo(
            subscribeSafely(
                applySchedulers(oceanSdk.preferences.getUserSerialNumber()),
                LoadingErrorHandler,
                ::deliverResult
            ),
            disposables()
        )
    }

    /** The stored serial number goes to the screen as its message. */
    private fun deliverResult(serialNumber: String) {
        withView { onMessage(serialNumber) }
    }

    private fun <T : Any> applySchedulers(single: Single<T>): Single<T> = single.applyObservableSchedulers()

    private fun <T : Any> subscribeSafely(single: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit) =
        RxBuilder.subscribeBy(single, onError, onSuccess)

    /**
     * Registering the subscription in the bag ties its lifetime to the presenter's disposables.
     */
    private fun addTo(disposable: Disposable, bag: CompositeDisposable) = disposable.addTo(bag)

    private fun disposables() = disposables
}
