/*
 * Groups the PIN operations over three controllers. Enrolling and testing a PIN go to the
 * BiometricPinAuthenticator, login checks go to PinVerifier3, and the block status comes from
 * PinBlockController. Each method forwards its arguments unchanged and returns that controller's
 * Single or Observable.
 */
package com.lorbelio.danskeid.sdk.main.model

import app.core.BiometricPinAuthenticator
import app.core.PinBlockController
import app.core.PinVerifier3
import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import com.lorbelio.danskeid.sdk.pin.model.PinValidation
import com.lorbelio.danskeid.sdk.pinblock.model.PinBlockStatus
import io.reactivex.Single
import io.reactivex.Observable

class Pin(
    private val pinEnrollmentController: BiometricPinAuthenticator,
    private val pinLoginController: PinVerifier3,
    private val pinBlockController: PinBlockController
) {

    fun enrollPin(pin: String, pinConfigs: PinConfigs): Single<CipherResult> =
        pinEnrollmentController.encryptWithPin(pin, pinConfigs)

    /**
     * Passes pin as both the PIN and its repeat, so it behaves like the three-argument overload
     * when both entries match.
     */
    fun testPin(pin: String, pinConfigs: PinConfigs): Single<CipherResult> =
        pinEnrollmentController.encryptWithPinAndKey(pin, pin, pinConfigs)

    fun testPin(pin: String, repeatPin: String, pinConfigs: PinConfigs): Single<CipherResult> =
        pinEnrollmentController.encryptWithPinAndKey(pin, repeatPin, pinConfigs)

    fun loginPin(pin: String, pinConfigs: PinConfigs): Single<PinValidation> =
        pinLoginController.verifyPin(pin, pinConfigs)

    /**
     * Takes the same arguments as loginPin but sends them to verifyPinDemo instead of verifyPin.
     */
    fun loginPinDemoMode(pin: String, pinConfigs: PinConfigs): Single<PinValidation> =
        pinLoginController.verifyPinDemo(pin, pinConfigs)

    fun getPinBlockStatusStream(): Observable<PinBlockStatus> =
        pinBlockController.status
}
