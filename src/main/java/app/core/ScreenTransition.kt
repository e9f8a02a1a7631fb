package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

/** The definitions of the OTP approval screen's scope ([ScreenLauncher]). */
object ScreenTransition {
    /** Builds a new OtpPresenter around the OceanSdk of the scope; the parameters are not used. */
    val FACTORY: (Scope, ParametersHolder) -> OtpPresenter = { scope, _ ->
        OtpPresenter(scope.get<OceanSdk>(OceanSdk::class, null, null))
    }
}
