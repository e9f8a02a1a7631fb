/*
 * Presenter that deactivates the current user through the SDK's app reset with the SETTINGS
 * reason. The call runs on a background scheduler, and success or failure goes to the attached
 * view on the main thread. Resuming secures the window and pausing unsecures it.
 */
package app.core

import io.reactivex.rxkotlin.addTo
import io.reactivex.android.schedulers.AndroidSchedulers as MainSchedulerHolder

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.main.OceanSdk

class DeactivationPresenter(private val sdk: OceanSdk) : BasePresenter<Session>(), DeactivationHandler {

    // region Lifecycle

    override fun onPause() {
        // Clearing disposes a pending deactivation, so pausing drops both the request and its view
        // callback.
        disposables.clear()
        SecureWindowUtils.unsecureWindow(this)
    }

    override fun onResume() {
        SecureWindowUtils.secureWindow(this)
    }

    // endregion

    // region Action Handlers

    override fun deactivateUser() {
        sdk.appReset
            .deactivateCurrentUser(DeactivationReason.SETTINGS)
            .subscribeOn(SchedulerHolder.background())
            .observeOn(MainSchedulerHolder.mainThread())
            .subscribe(
                { withView { view -> view.deactivationSuccess() } },
                { withView { view -> view.deactivationFailed() } }
            )
            .addTo(disposables)
    }

    // endregion
}
