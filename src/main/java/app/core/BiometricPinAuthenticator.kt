package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs

interface BiometricPinAuthenticator {

    /**
     * Both encryption calls take the PIN configuration and return the cipher result as a
     * Deferred2.
     */
    fun encryptWithPinAndKey(pinAndKey: String, nonce: String, pinConfig: PinConfigs): Deferred2<CipherResult>

    fun encryptWithPin(keyPin: String, pinConfig: PinConfigs): Deferred2<CipherResult>

    fun setAllowedIds(allowedIds: List<String>)

    fun resetAttempts()
}
