/*
 * Predicate that is true only when a CipherResult is the EncryptionSuccess subtype.
 */
package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult

object IsEncryptionSuccess2: (CipherResult) -> Boolean {
    override fun invoke(p1: CipherResult): Boolean {
        return p1 is CipherResult.EncryptionSuccess
    }
}
