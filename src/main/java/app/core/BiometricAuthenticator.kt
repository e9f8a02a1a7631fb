/*
 * Wraps the AndroidX biometric prompt in RxJava streams that either encrypt with a fresh key-store
 * cipher or decrypt a stored encrypted DEK, and reports each outcome as a CipherResult. Both flows
 * first build a CryptoObject and pass it to a BiometricsOnSubscribe-backed Observable. They then
 * turn KeyPermanentlyInvalidatedException into BiometricsInvalidated and send every result through
 * doOnNext and filterFlatMap stages. The stages share the SessionStore. An OutOfAttempts result
 * stamps a lockout start time, and countdownTicks reads it back as remaining seconds. A decryption
 * success records the auth type, resets attempt counters and hands the DEK to the KeyHolder2,
 * which is cleaned on any other result.
 */
package app.core

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyPermanentlyInvalidatedException
import android.security.keystore.KeyProperties
import androidx.annotation.RequiresPermission
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG
import androidx.biometric.BiometricPrompt.CryptoObject
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.fragment.app.FragmentActivity
import com.lorbelio.danskeid.sdk.biometrics.model.BiometricsOnSubscribe
import io.reactivex.rxkotlin.Singles
import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.cert.CertificateException
import java.util.concurrent.TimeUnit
import javax.crypto.KeyGenerator
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * Default implementation of [BiometricController].
 */
class BiometricAuthenticator(
    private val authService: CryptoProvider,
    private val attemptStore: SessionStore,
    private val sessionManager: PinBlockController,
    private val authListener: BiometricPinAuthenticator,
    private val keyHandler: KeyHolder2
) : BiometricController {

    /**
     * The helpers take their collaborators as parameters, so the companion keeps no state of its
     * own.
     */
    companion object {
        init {
            StringTable.register(BiometricAuthenticator::class.java, 488)
        }

        /**
         * Counts down from the 30 000 ms window that began at the stored start time. For example,
         * 12 500 ms elapsed gives (30 000 − 12 500) / 1000 = 17. Long division truncates toward
         * zero, so 30 001 to 30 999 ms elapsed still gives 0, and the result turns negative only
         * from 31 000 ms on.
         */
        private fun remainingLockoutSeconds(
            it: Long,
            attemptStore: SessionStore
        ): Int {
            val lastAttempt = attemptStore.getBiometricLockoutStartTime()
            return ((30000L - (System.currentTimeMillis() - lastAttempt)) / 1000L).toInt()
        }

        // Starts a new 30 second lockout window once the previous one has passed.
        private fun applyLockout(
            result: CipherResult,
            attemptStore: SessionStore
        ) {
            // An OutOfAttempts that arrives while a window is still open leaves the start time
            // alone, so repeated failures do not stretch the lockout. For example, with the start
            // at t=0, a failure at t=10 s keeps 0, while a failure at t=31 s stores 31 s.
            if (result is CipherResult.OutOfAttempts &&
                System.currentTimeMillis() >= attemptStore.getBiometricLockoutStartTime() + 30000L
            ) {
                attemptStore.setBiometricLockoutStartTime(System.currentTimeMillis())
            }
        }

        private fun notifyDecryptionSuccess(
            result: CipherResult,
            authListener: BiometricPinAuthenticator,
            sessionManager: PinBlockController
        ) {
            // Only a decryption success clears the counters, first on the listener and then on the
            // pin-block controller.
            if (result is CipherResult.DecryptionSuccess) {
                authListener.resetAttempts()
                sessionManager.reset()
            }
        }

        private fun markValidated(
            result: CipherResult,
            attemptStore: SessionStore
        ) {
            // Other results leave the stored auth type unchanged.
            if (result is CipherResult.DecryptionSuccess) {
                attemptStore.setAuthType(ValidateChallengeRequest.AuthenticationType.UNKNOWN_BIO)
            }
        }

        /**
         * Used by onErrorReturn in authenticate. An invalidated key becomes an ordinary
         * BiometricsInvalidated item, while any other error is rethrown, so the stream still ends
         * with an error.
         */
        private fun mapInvalidatedOnAuthenticate(it: Throwable): CipherResult {
            if (it !is KeyPermanentlyInvalidatedException) {
                throw it
            }
            return CipherResult.BiometricsInvalidated
        }

        /**
         * Same mapping, applied in the decrypt flow of authenticateWithCrypto.
         */
        private fun mapInvalidatedOnDecrypt(it: Throwable): CipherResult {
            if (it !is KeyPermanentlyInvalidatedException) {
                throw it
            }
            return CipherResult.BiometricsInvalidated
        }

        /**
         * Lets countdownTicks drop ticks once the lockout window has run out.
         */
        private fun isNonNegative(it: Int) = it >= 0
    }

    /**
     * Gives a short vibration.
     */
    @RequiresPermission(android.Manifest.permission.VIBRATE)
    override fun vibrate(context: Context?) {
        // A null context makes the cast yield null, and the vibration is then skipped.
        val vibrator = context?.getSystemService(StringTable.lookup(7585)) as Vibrator?
        vibrator?.let {
            // One-shot effect of 50 ms at amplitude 140, inside the 1–255 range VibrationEffect
            // accepts.
            val vibrationEffect = VibrationEffect.createOneShot(50L, 140)
            it.vibrate(vibrationEffect)
        }
    }

    override fun isBiometricReady(context: Context): Boolean {
        // Ready only when strong biometrics report BIOMETRIC_SUCCESS and a
        // user-authentication-bound key generator can also be initialised. The && skips the key
        // store probe when the first check fails.
        val biometricStatus = BiometricManager.from(context).canAuthenticate(
            BIOMETRIC_STRONG
                    or BIOMETRIC_STRONG
        )
        return biometricStatus == BiometricManager.BIOMETRIC_SUCCESS && isBiometricEnsured()
    }

    /**
     * Checks that a key generator for a user-authentication-bound key can be set up in the key store.
     *
     * @return `true` if the key store and key generator could be initialized, `false` otherwise.
     */
    private fun isBiometricEnsured(): Boolean {
        val keyStoreProvider: String = StringTable.lookup(7573)
        val keyStore: KeyStore
        val keyGenerator: KeyGenerator

        // Each nested try catches the checked exceptions its calls declare, and every one of them
        // maps to false. Any unchecked exception still reaches the caller.
        try {
            keyStore = KeyStore.getInstance(keyStoreProvider)
            try {
                keyGenerator = KeyGenerator.getInstance(
                    StringTable.lookup(7574),
                    keyStoreProvider
                )

                try {
                    // A KeyStore must be loaded before use. For a provider-backed store no input
                    // stream is needed.
                    keyStore.load(null)

                    // The generator is only initialised and no key is generated, so this probe
                    // leaves nothing behind in the key store.
                    keyGenerator.init(
                        KeyGenParameterSpec.Builder(
                            StringTable.lookup(
                                7575
                            ),
                            KeyProperties.PURPOSE_ENCRYPT
                                    or KeyProperties.PURPOSE_DECRYPT
                        )
                            .setBlockModes(
                                StringTable.lookup(
                                    7576
                                )
                            )
                            .setUserAuthenticationRequired(true)
                            .setEncryptionPaddings(
                                StringTable.lookup(
                                    7577
                                )
                            )
                            .build()
                    )

                    return true
                } catch (e: NoSuchAlgorithmException) {
                    return false
                } catch (e: InvalidAlgorithmParameterException) {
                    return false

                } catch (e: CertificateException) {
                    return false
                } catch (e: IOException) {
                    return false
                }

            } catch (e: NoSuchAlgorithmException) {
                return false
            } catch (e: NoSuchProviderException) {
                return false

            }

        } catch (e: KeyStoreException) {
            return false
        }

    }

    override fun authenticate(
        iv: ByteArray,
        activity: FragmentActivity,
        promptInfo: PromptInfo,
        callback: (() -> Unit)?
    ): Observable<CipherResult> {
        // createSession must complete before prepareEncryptCryptoObject is subscribed, and both
        // run on the io scheduler. Invalidation is mapped before the handler stages, so those
        // stages see it as a normal item, and lockout stamping runs after the default error stage.
        val flow = authService.createSession()
            .andThen(authService.prepareEncryptCryptoObject())
            .subscribeOn(SchedulerProvider.io())
            .flatMapObservable { authenticateWithCipher(iv, activity, promptInfo, callback, it) }
            .onErrorReturn { mapInvalidatedOnAuthenticate(it) }
            .applyDefaultErrorHandler()
            .lockoutAfterFailures()
            .applyGenericErrorHandler()
        return flow
    }

    override fun countdownTicks(): Observable<Int> {
        // Emits at once and then every second. For example, a lockout that started just now gives
        // 30, 29 and so on down to 0, and 0 can appear twice because of truncation. Negative
        // values are dropped. The interval never completes, so after the window it simply goes
        // quiet until disposed.
        val flow = Observable.interval(
            0L,
            1000L,
            TimeUnit.MILLISECONDS
        ).map { remainingLockoutSeconds(it, attemptStore) }
            .filter { isNonNegative(it) }
        return flow
    }

    override fun isBiometricsSupported(): Boolean =
        authService.isAvailable()

    override fun authenticateWithCrypto(
        activity: FragmentActivity,
        promptInfo: PromptInfo,
        callback: (() -> Unit)?
    ): Observable<CipherResult> {
        // zip waits for both the stored encrypted DEK and the decrypt CryptoObject and passes them
        // on as one Pair. After invalidation mapping, the stages run in a fixed order: cancel
        // handling, lockout stamping, counter reset, auth-type marking, and then the DEK hand-off.
        val flow = Singles
            .zip(attemptStore.getBiometricEncryptedDek(), authService.prepareCryptoObject())
            .flatMapObservable { authenticateWithTuple(activity, promptInfo, callback, it) }
            .onErrorReturn { mapInvalidatedOnDecrypt(it) }
            .applyCancelHandler()
            .lockoutAfterFailures()
            .applySuccessHandler()
            .applyDecryptionSuccess()
            .handleResultDek()
        return flow
    }

    /**
     * The stored encrypted DEK is cleared only after the keys are deleted; biometric logon is then off.
     */
    override fun resetSessionCompletable(): Completable =
        authService
            .createSession()
            .andThen(attemptStore.saveBiometricEncryptedDek(ByteArray(0)))
            .andThen(Completable.fromAction { attemptStore.setBiometricsEnabled(false) })

    /**
     * Shared by both flows, which differ only in where iv and cryptoObject come from and in the
     * isEncryption flag passed to BiometricsOnSubscribe.
     */
    private fun createAuthObservable(
        iv: ByteArray,
        activity: FragmentActivity,
        promptInfo: PromptInfo,
        cryptoObject: CryptoObject,
        isEncryption: Boolean,
        callback: (() -> Unit)?
    ): Observable<CipherResult> {
        val observable = Observable.create<CipherResult>(
            BiometricsOnSubscribe(
                iv,
                activity,
                promptInfo,
                cryptoObject,
                isEncryption,
                callback
            )
        )
        return observable
    }

    /**
     * Runs last in the decrypt chain, so the holder gets the DEK only after counters and auth type
     * were updated. Any other result reaching this stage cleans the holder.
     */
    private fun Observable<CipherResult>.handleResultDek(): Observable<CipherResult> {
        return this.doOnNext { result ->
            val isSuccess = result is CipherResult.DecryptionSuccess
            if (isSuccess) {
                keyHandler.setBytes((result as CipherResult.DecryptionSuccess).dek)
            } else {
                keyHandler.clean()
            }
        }
    }

    private fun Observable<CipherResult>.applySuccessHandler(): Observable<CipherResult> {
        return this.doOnNext { notifyDecryptionSuccess(it, authListener, sessionManager) }
    }

    private fun Observable<CipherResult>.applyDecryptionSuccess(): Observable<CipherResult> {
        return this.doOnNext { markValidated(it, attemptStore) }
    }

    /**
     * Results matching CancelFilters.isCancel go to CipherResultCallback through filterFlatMap,
     * with this authenticator as its owner.
     */
    private fun Observable<CipherResult>.applyCancelHandler(): Observable<CipherResult> {
        return this.filterFlatMap(
            CancelFilters.isCancel,
            CipherResultCallback(this@BiometricAuthenticator)
        )
    }

    private fun Observable<CipherResult>.applyGenericErrorHandler(): Observable<CipherResult> {
        return this.filterFlatMap(
            ErrorFilters.recoverable,
            GenericErrorHandler(this@BiometricAuthenticator)
        )
    }

    /**
     * Used only in the encrypt flow; the session store goes to DefaultErrorHandler.
     */
    private fun Observable<CipherResult>.applyDefaultErrorHandler(): Observable<CipherResult> {
        return this.filterFlatMap(
            IsEncryptionSuccess2,
            DefaultErrorHandler(attemptStore)
        )
    }

    /**
     * In both flows this follows the cancel or error stage, so it sees only the results that stage
     * lets through.
     */
    private fun Observable<CipherResult>.lockoutAfterFailures(): Observable<CipherResult> {
        return this.doOnNext { applyLockout(it, attemptStore) }
    }

    /**
     * Encrypt direction: the caller's iv passes through unchanged, with isEncryption true.
     */
    private fun authenticateWithCipher(
        iv: ByteArray,
        activity: FragmentActivity,
        promptInfo: PromptInfo,
        callback: (() -> Unit)?,
        cryptoObject: CryptoObject
    ): Observable<CipherResult> =
        createAuthObservable(
            iv,
            activity,
            promptInfo,
            cryptoObject,
            true,
            callback
        )

    /**
     * The unchecked casts rely on the zip order in authenticateWithCrypto: first the stored
     * encrypted bytes, which fill the iv parameter, then the CryptoObject.
     */
    private fun authenticateWithTuple(
        activity: FragmentActivity,
        promptInfo: PromptInfo,
        callback: (() -> Unit)?,
        tuple: Pair<*, *>
    ): Observable<CipherResult> =
        createAuthObservable(
            tuple.first as ByteArray,
            activity,
            promptInfo,
            tuple.second as CryptoObject,
            false,
            callback
        )
}
