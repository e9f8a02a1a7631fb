/*
 * Wraps one androidx BiometricPrompt authentication in an RxJava Observable, so that a successful
 * biometric check runs the supplied cipher over the data. Each subscription builds a prompt whose
 * callback is tied to that subscription's emitter. The prompt is started by a post to the main
 * looper, and disposal posts cancelAuthentication the same way. Cancellation and the two lockout
 * codes end the stream with a CipherResult value, while any other error code ends it with onError.
 * A rejected attempt emits Failed but leaves the prompt running.
 */
package com.lorbelio.danskeid.sdk.biometrics.model

import android.os.CancellationSignal
import android.os.Handler
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.core.StringTable
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

/**
 * data is the sole input to doFinal, and encrypt only chooses which success type wraps the output;
 * the cipher inside cryptoObject is not initialised here.
 */
internal class BiometricsOnSubscribe(
    private val data: ByteArray,
    private val fragmentActivity: FragmentActivity,
    private val promptInfo: BiometricPrompt.PromptInfo,
    private val cryptoObject: BiometricPrompt.CryptoObject,
    private val encrypt: Boolean,
    private val onInitError: (() -> Unit)?,
) : ObservableOnSubscribe<CipherResult> {

    /**
     * The cancel action in subscribe reads this field when it runs. A disposal before subscribe
     * finishes finds null and cancels no signal.
     */
    private var cancellationSignal: CancellationSignal? = null

    /**
     * The callback runs on the main executor given in subscribe and writes only to the emitter it
     * was built with.
     */
    private fun createAuthenticationCallback(emitter: ObservableEmitter<CipherResult>) =
        object : BiometricPrompt.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence,
            ) {
                when (errorCode) {
                    // Cancellation and both lockouts emit one value and complete, so subscribers
                    // handle them as results rather than as errors.
                    BiometricPrompt.ERROR_CANCELED -> {
                        emitter.onNext(CipherResult.Cancelled)
                        emitter.onComplete()
                    }
                    BiometricPrompt.ERROR_LOCKOUT_PERMANENT -> {
                        // onInitError runs before the lockout value is emitted, so it has already
                        // happened when the subscriber sees BlockedPermanent.
                        onInitError?.invoke()
                        emitter.onNext(CipherResult.BlockedPermanent)
                        emitter.onComplete()
                    }
                    BiometricPrompt.ERROR_LOCKOUT -> {
                        val error = Throwable(StringTable.eyijj(20321))
                        onInitError?.invoke()
                        emitter.onNext(CipherResult.OutOfAttempts(error))
                        emitter.onComplete()
                    }
                    else -> {
                        // The message joins two table strings with the numeric error code and
                        // errString; this is the only path that ends the stream with onError.
                        val error = Throwable("${StringTable.eyijj(20319)}$errorCode${StringTable.eyijj(20320)}$errString")
                        emitter.onError(error)
                    }
                }
                super.onAuthenticationError(errorCode, errString)
            }

            // No onComplete follows, so a rejected biometric can emit several Failed values before
            // a terminal event arrives.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                val error = Throwable(StringTable.eyijj(20322))
                val result = CipherResult.Failed(error)
                emitter.onNext(result)
            }

            override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                try {
                    // If the crypto object or its cipher is missing, a NullPointerException is
                    // thrown here, and the generic catch below turns it into Failed.
                    val outputData: ByteArray = result.cryptoObject
                        ?.cipher
                        ?.doFinal(data)
                        ?: throw NullPointerException()

                    val cipherResult = if (encrypt) {
                        CipherResult.EncryptionSuccess(outputData)
                    } else {
                        CipherResult.DecryptionSuccess(outputData)
                    }
                    emitter.onNext(cipherResult)
                    emitter.setCancellable(null)
                } catch (e: AEADBadTagException) {
                    emitter.onNext(CipherResult.Failed(e))
                } catch (e: BadPaddingException) {
                    emitter.onNext(CipherResult.Failed(e))
                } catch (e: IllegalBlockSizeException) {
                    emitter.onNext(CipherResult.Failed(e))
                } catch (e: Exception) {
                    emitter.onNext(CipherResult.Failed(e))
                }
                // This runs after success and after every catch, so each outcome of a successful
                // authentication ends the stream.
                emitter.onComplete()
            }
        }

    override fun subscribe(emitter: ObservableEmitter<CipherResult>) {
        val biometricPrompt = BiometricPrompt(
            fragmentActivity,
            ContextCompat.getMainExecutor(fragmentActivity),
            createAuthenticationCallback(emitter)
        )
        // The cancel action is registered before authenticate is posted, so a disposal in the gap
        // is still handled, and cancelAuthentication is always posted to the main looper.
        emitter.setCancellable {
            if (cancellationSignal?.isCanceled == false) {
                cancellationSignal?.cancel()
            }
            Handler(fragmentActivity.mainLooper).post { biometricPrompt.cancelAuthentication() }
        }

        val cancellationSignal = CancellationSignal()
        // The isDisposed check skips showing the prompt if the subscriber disposed before this
        // post ran.
        Handler(fragmentActivity.mainLooper).post {
            if (!emitter.isDisposed) biometricPrompt.authenticate(promptInfo, cryptoObject)
        }

        this.cancellationSignal = cancellationSignal
    }
}
