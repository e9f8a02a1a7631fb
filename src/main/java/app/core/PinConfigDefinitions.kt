package app.core

import com.lorbelio.danskeid.sdk.pin.model.PinConfigs

/**
 * The PIN rules for choosing a new PIN (PinVerifier2): four digits at least, and no lockout while
 * choosing.
 */
object PinConfigs2 : Function2<Scope, ParametersHolder, PinConfigs> {
    override fun invoke(scope: Scope, params: ParametersHolder): PinConfigs =
        PinConfigs(PinConfigs.INFINITE_ATTEMPTS, 4)
}

/**
 * The PIN rules for logging in (PinLoginController): four digits at least, and three wrong PINs
 * before the lockout, as the backend counts them.
 */
object DefaultPinConfigs2 : Function2<Scope, ParametersHolder, PinConfigs> {
    override fun invoke(scope: Scope, params: ParametersHolder): PinConfigs =
        PinConfigs(3, 4)
}
