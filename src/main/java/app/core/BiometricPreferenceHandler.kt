/*
 * Reports the SDK's use-biometrics preference as the active flag; cancel disables biometrics
 * through a Completable whose errors go to ThrowableHandler5 and whose subscription joins the
 * inherited disposables.
 */
package app.core

import io.reactivex.rxkotlin.addTo

import com.lorbelio.danskeid.sdk.main.OceanSdk

class BiometricPreferenceHandler(private val sdk: OceanSdk) : DisposableHost<SessionMarker>(), TaskHandle
{
    override val isActive: Boolean get() = sdk.preferences.isUseBiometrics()
    override fun cancel() {
        sdk.biometrics.disableBiometrics()
            .applyCompletableSchedulers()
            .observeBy(ThrowableHandler5)
            .addTo(disposables)
    }

}
