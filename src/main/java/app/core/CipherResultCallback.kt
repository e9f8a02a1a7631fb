package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult

class CipherResultCallback internal constructor(
    internal val setup: BiometricController
) : (CipherResult) -> CompletionFlow {
    /**
     * The cipher result is ignored; every result resets the biometric setup.
     */
    override fun invoke(result: CipherResult): CompletionFlow = setup.resetSessionCompletable()
}
