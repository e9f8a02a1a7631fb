/*
 * Forwards each CipherResult passed to invoke on to BiometricAuthViewModel.onCipherResult.
 */
package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult

class CipherResultReceiver(private val receiver: Any) :
    (CipherResult) -> Unit {
    override fun invoke(p1: CipherResult) {
        onCipherResult(p1)
    }
    fun onCipherResult(result: CipherResult){
        // The cast throws ClassCastException unless receiver is a BiometricAuthViewModel.
        BiometricAuthViewModel.onCipherResult(this.receiver as BiometricAuthViewModel, result)
    }
}
