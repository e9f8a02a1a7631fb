package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import io.reactivex.Completable

/**
 * Which biometric login results reset the biometric setup.
 */
object CancelFilters {
    /** A key that a new enrolment of the device's biometrics invalidated cannot decrypt again. */
    val isCancel: (CipherResult) -> Boolean = { it is CipherResult.BiometricsInvalidated }
}

/**
 * Which biometric enrolment results reset the biometric setup.
 */
object ErrorFilters {
    /**
     * A prompt that ended without encrypting: cancelled, locked out or invalidated. A failed
     * attempt leaves the prompt open, so it does not count.
     */
    val recoverable: (CipherResult) -> Boolean = {
        it !is CipherResult.EncryptionSuccess && it !is CipherResult.Failed && it !is CipherResult.DecryptionSuccess
    }
}

/**
 * Resets the biometric setup, so that no key or encrypted DEK of an unfinished enrolment remains.
 */
class GenericErrorHandler(private val authenticator: BiometricController) : (CipherResult) -> Completable {
    override fun invoke(result: CipherResult): Completable = authenticator.resetSessionCompletable()
}

/**
 * Keeps the DEK that the biometric key encrypted, which the biometric login decrypts, and turns
 * biometric logon on (the user preference that the login screens and session init read).
 */
class DefaultErrorHandler(private val store: SessionStore) : (CipherResult) -> Completable {
    override fun invoke(result: CipherResult): Completable =
        store.saveBiometricEncryptedDek((result as CipherResult.EncryptionSuccess).encryptedDek)
            .andThen(Completable.fromAction { store.setBiometricsEnabled(true) })
}
