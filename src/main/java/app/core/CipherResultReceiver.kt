package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult

/**
 * Wraps BiometricAuthViewModel.onCipherResult as a function; receiver must be that view model or
 * the cast throws.
 */
class CipherResultReceiver(receiver: Any) : FunctionReference(1, receiver, BiometricAuthViewModel::class.java, efjll.eyijj(4267), efjll.eyijj(4268), 0),
    (CipherResult) -> Unit {
    override fun invoke(p1: CipherResult) {
        onCipherResult(p1)
    }
    fun onCipherResult(result: CipherResult){
        (this.receiver as BiometricAuthViewModel).onCipherResult(result)
    }
}
