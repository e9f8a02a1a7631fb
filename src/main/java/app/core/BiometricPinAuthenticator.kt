package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import io.reactivex.Single

interface BiometricPinAuthenticator {

    /**
     * Both encryption calls take the PIN configuration and return the cipher result as a
     * Single.
     */
    fun encryptWithPinAndKey(pinAndKey: String, nonce: String, pinConfig: PinConfigs): Single<CipherResult>

    fun encryptWithPin(keyPin: String, pinConfig: PinConfigs): Single<CipherResult>

    fun setAllowedIds(allowedIds: List<String>)

    fun resetAttempts()
}
