/*
 * On attach, starts a one-shot session setup unless SessionInitPolicy is disabled. sessionInit
 * checks whether the session is already initialized. If it is not, it first clears user data and
 * then initializes the session with the splash deactivation reason. The subscription is added to
 * disposables, and errors go to ThrowableHandler3.
 */
package app.core

import io.reactivex.Observable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.main.OceanSdk

class SessionInitializer(private val sdk: OceanSdk) : RxBase<ChangeEvent>(), ChangeListener {


    override fun onAttach() {
        super.onAttach()

        if (!SessionInitPolicy.isDisabled()) {
            sessionInit().applyFlowableSchedulers().subscribeBy(ThrowableHandler3).addTo(disposables)
        }
    }

    private fun sessionInit(): Observable<Any> {

        // If the session is already initialized, the filter drops the value and the observable
        // completes without emitting.
        val sessionInitObs: Observable<Any> = sdk.session.isSessionInitialized()
            .filter { !it /* Item is not initialized. */ }
            .flatMapObservable {
                    // Clearing must finish before sessionInit starts, because andThen runs them in
                    // sequence; the init result itself is discarded.
                    sdk.appReset.clearUserData()
                        .andThen(sdk.session.sessionInit(DeactivationReason.BACKEND_SESSION_INIT_SPLASH).ignoreElement())
                        .toObservable<Any>()
            }

        return sessionInitObs
    }

}
