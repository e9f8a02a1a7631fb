/*
 * Checks a PIN against length, confirmation and weak-PIN rules, counting failed attempts in state
 * kept on the instance across calls. encryptWithPinAndKey stores the attempt limit and defers
 * checking into a Single. encryptWithPin checks the PIN as its own confirmation, joins a fallback
 * that decrypts the session bytes, and sends the result to PinResultSaver.
 */
package app.core

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import com.lorbelio.danskeid.sdk.pin.model.PinException
import io.reactivex.Single

internal class PinVerifier(
    private val cipher: CryptoProvider,
    internal val settings: SessionStore,
    private val session: KeyHolder2
) : BiometricPinAuthenticator {

    private var attempts: Int = 0
    private var maxAttempts: Int = 0
    private var weakPins: List<String> = emptyList()

    override fun resetAttempts() {
        attempts = 0
    }

    override fun encryptWithPin(pin: String, po: PinConfigs): Single<CipherResult> =
        encryptWithPinAndKey(pin, pin, po)
            .orElse(
                predicate = { it is CipherResult.EncryptionSuccess },
                other =
                cipher.decryptBytes(pin, session.getBytes())
                    .map<CipherResult>(CipherResult::EncryptionSuccess)
                    .doOnError(::clearSessionOnError)
                    .onErrorReturn(CipherResult::Failed)
            )
            .flatMap(PinResultSaver(settings))

    override fun encryptWithPinAndKey(pin: String, key: String, m: PinConfigs): Single<CipherResult> {
        // The !! throws if maxAttempts is null; the limit is stored before the Single runs, so
        // failWith reads the latest value.
        maxAttempts = m.maxAttempts!!
        return Single.fromCallable { verifyPin(pin, m, key) }
    }

    override fun setAllowedIds(weakPins: List<String>) {
        this.weakPins = weakPins
    }

    /**
     * The first non-null failure wins, so a short PIN is reported before a mismatch and a mismatch
     * before a weak PIN.
     */
    private fun verifyPin(pin: String, m: PinConfigs, key: String): CipherResult? =
        checkLength(pin, m)
            ?: checkMismatch(key, pin, m)
            ?: checkWeakPin(pin, m)
            ?: succeed()

    private fun clearSessionOnError(error: Throwable) {
        session.clean()
    }

    private fun checkLength(pin: String, m: PinConfigs): CipherResult? =
        if (pin.length < m.minLength) {
            // A too-short PIN counts as an attempt only when the configs say so.
            if (m.shortPinCountsAsAttempt) attempts++
            failWith(PinException.ShortPinException(remainingAttempts()))
        } else null

    private fun checkMismatch(keyOrInput: String, pin: String, m: PinConfigs): CipherResult? =
        if (keyOrInput != pin) {
            attempts++
            failWith(PinException.PinsNotSameException(remainingAttempts()))
        } else null

    private fun checkWeakPin(pin: String, m: PinConfigs): CipherResult? {
        // The weak PIN list is loaded from the settings when none has been set yet.
        if (weakPins.isEmpty()) {
            // blockingGet blocks the caller; if the stored list is empty, it is fetched again on
            // the next check.
            weakPins = settings.getWeakPinList().blockingGet().orEmpty()
        }
        if (!weakPins.contains(pin) && pin !in m.weakPins) {
            return null
        }
        attempts++
        return failWith(PinException.WeakPinException(remainingAttempts()))
    }

    private fun succeed(): CipherResult.EncryptionSuccess {
        resetAttempts()
        return CipherResult.EncryptionSuccess(ByteArray(0))
    }

    private fun failWith(exception: Throwable): CipherResult =
        if (remainingAttempts() <= 0 && maxAttempts > 0) {
            resetAttempts()
            CipherResult.OutOfAttempts(exception)
        } else {
            CipherResult.Failed(exception)
        }

    private fun remainingAttempts(): Int = maxAttempts - attempts

}
