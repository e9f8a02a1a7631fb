/*
 * Adapts a callback taking a CipherResult: each result is mapped by PinVerifier2 with the stored
 * key alias and then published on the owner's result subject.
 */
package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult

class CipherResultHandler(private val owner: PinVerifier2, private val keyAlias: String) : Function1<CipherResult, Unit> {

    override fun invoke(p1: CipherResult) {
        handleResult(p1)
    }

    fun handleResult(result: CipherResult) {
        val channel = PinVerifier2.getResultSubjectOf(owner)
        val wrappedResult = PinVerifier2.mapCipherResult(owner, result, keyAlias)
        channel.publish(wrappedResult)
    }

}
