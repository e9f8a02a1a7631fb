package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult

class CipherResultCallback internal constructor(
    internal val setup: BiometricSetup
) : (CipherResult) -> CompletionFlow {
    /**
     * The cipher result is ignored; every result leads to the same setup completion.
     */
    override fun invoke(result: CipherResult): CompletionFlow = setup.completeSetup()
}
