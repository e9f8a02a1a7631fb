package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import io.reactivex.SingleSource
import io.reactivex.Single

/**
 * Keeps the DEK that a new PIN encrypted, where the PIN login decrypts it; every result then
 * passes on unchanged.
 */
internal class PinResultSaver(private val settings: SessionStore) : (CipherResult) -> SingleSource<CipherResult> {
    override fun invoke(result: CipherResult): SingleSource<CipherResult> =
        if (result is CipherResult.EncryptionSuccess) {
            settings.savePinEncryptedDek(result.encryptedDek).toSingleDefault(result)
        } else {
            Single.just(result)
        }
}
