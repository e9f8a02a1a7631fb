package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult

/**
 * A predicate lambda that is true only when the CipherResult is an EncryptionSuccess.
 */
val IsEncryptionSuccess = { result: CipherResult ->
    result is CipherResult.EncryptionSuccess
}
