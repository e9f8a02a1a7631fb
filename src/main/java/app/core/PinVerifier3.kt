package app.core

import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import com.lorbelio.danskeid.sdk.pin.model.PinValidation
import io.reactivex.Single

/**
 * The SDK's PIN login controller.
 */
interface PinVerifier3 {

    fun verifyPin(pin: String, pinConfigs: PinConfigs): Single<PinValidation>

    /**
     * The demo-mode login.
     */
    fun verifyPinDemo(pin: String, pinConfigs: PinConfigs): Single<PinValidation>
}
