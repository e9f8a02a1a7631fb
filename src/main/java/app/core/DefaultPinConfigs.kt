/*
 * Factory function that ignores its scope and parameters and returns a new PinConfigs(-1, 4) on
 * each call.
 */
package app.core

import com.lorbelio.danskeid.sdk.pin.model.PinConfigs

object DefaultPinConfigs : Function2<Scope, ParametersHolder, PinConfigs> {
    override fun invoke(scope: Scope, params: ParametersHolder): PinConfigs {
        return PinConfigs(-1, 4)
    }
}
