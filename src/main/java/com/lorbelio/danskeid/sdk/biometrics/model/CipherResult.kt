/*
 * Sealed set of outcomes emitted by the cipher observables: the success types carry cipher output,
 * the objects carry no payload, and the failure types carry a Throwable cause.
 */
package com.lorbelio.danskeid.sdk.biometrics.model

sealed class CipherResult {

    class EncryptionSuccess(internal val encryptedDek: ByteArray) : CipherResult()

    class DecryptionSuccess(internal val dek: ByteArray) : CipherResult()

    object Cancelled : CipherResult()
    object BiometricsInvalidated : CipherResult()
    object BlockedPermanent : CipherResult()

    class Failed(val failCause: Throwable) : CipherResult()
    class OutOfAttempts(val failCause: Throwable) : CipherResult()
}
