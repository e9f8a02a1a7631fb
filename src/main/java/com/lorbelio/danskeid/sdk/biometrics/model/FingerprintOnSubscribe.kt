/*
 * Wraps FingerprintManagerCompat authentication in an RxJava Observable. subscribe calls
 * authenticate directly with a new CancellationSignal, then stores that signal so that disposal
 * can cancel it. After a successful authentication, the callback runs doFinal on the authenticated
 * cipher and emits an encryption or decryption result. None of the handled error codes reach
 * onError: each one emits a CipherResult and completes. A rejected finger emits Failed and keeps
 * the stream open.
 */
package com.lorbelio.danskeid.sdk.biometrics.model

import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import app.core.StringTable
import javax.crypto.AEADBadTagException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException

internal class FingerprintOnSubscribe(
    internal val data: ByteArray,
    private val manager: FingerprintManagerCompat,
    private val cryptoObject: FingerprintManagerCompat.CryptoObject,
    internal val encrypt: Boolean,
    internal val onInitError: (() -> Unit)?,
) : ObservableOnSubscribe<CipherResult> {

    /**
     * This field is assigned only after authenticate returns, and it holds the same signal handed
     * to the manager, so cancelling it stops that authentication.
     */
    private var cancellationSignal: CancellationSignal? = null

    private fun createAuthenticationCallback(emitter: ObservableEmitter<CipherResult>) =
        object : FingerprintManagerCompat.AuthenticationCallback() {
            override fun onAuthenticationError(
                errorCode: Int,
                errString: CharSequence?,
            ) {

                // Codes 3, 5 and 10 emit Cancelled and complete. Codes not listed here emit Failed
                // and complete.
                when (errorCode) {
                    // timeout, canceled, user canceled
                    3, 5, 10 -> {
                        emitter.onNext(CipherResult.Cancelled)
                        emitter.onComplete()
                    }
                    // permanent lockout
                    9 -> {
                        onInitError?.invoke()
                        emitter.onNext(CipherResult.BlockedPermanent)
                        emitter.onComplete()
                    }
                    // temporary lockout
                    7 -> {
                        val error = Throwable(StringTable.eyijj(5233))
                        emitter.onNext(CipherResult.OutOfAttempts(error))
                        // Here onInitError runs after OutOfAttempts is emitted, the reverse of the
                        // order in the permanent lockout branch.
                        onInitError?.invoke()
                        emitter.onComplete()
                    }
                    else -> {
                        // errString may be null, which gives a Throwable with a null message.
                        emitter.onNext(CipherResult.Failed(Throwable(errString?.toString())))
                        emitter.onComplete()
                    }
                }
                super.onAuthenticationError(errorCode, errString)
            }

            // Emits Failed without completing, so further attempts and values can follow.
            override fun onAuthenticationFailed() {
                super.onAuthenticationFailed()
                val error = Throwable(StringTable.eyijj(5234))
                val result = CipherResult.Failed(error)
                emitter.onNext(result)
            }

            override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                super.onAuthenticationSucceeded(result)

                val secretKey = result.cryptoObject
                    .cipher

                // A missing cipher emits Failed instead of throwing, and the stream still
                // completes below.
                if (secretKey == null) {
                    val cause = Throwable(StringTable.eyijj(5237))
                    emitter.onNext(CipherResult.Failed(cause))
                } else {
                    try {
                        val outputData = secretKey.doFinal(data)
                        val result = if (encrypt) {
                            CipherResult.EncryptionSuccess(outputData)
                        } else {
                            CipherResult.DecryptionSuccess(outputData)
                        }
                        emitter.onNext(result)
                    } catch (e: AEADBadTagException) {
                        emitter.onNext(CipherResult.Failed(e))
                    } catch (e: BadPaddingException) {
                        emitter.onNext(CipherResult.Failed(e))
                    } catch (e: IllegalBlockSizeException) {
                        // Only these three exceptions are caught; any other exception from doFinal
                        // leaves the callback before onComplete runs.
                        emitter.onNext(CipherResult.Failed(e))
                    }
                }
                // Runs after both the null branch and the doFinal branch, so every handled outcome
                // ends the stream.
                emitter.onComplete()
            }
        }

    override fun subscribe(emitter: ObservableEmitter<CipherResult>) {
        // The cancel action is registered before authentication starts; a disposal that happens
        // while authenticate is still running finds no stored signal.
        emitter.setCancellable {
            if (cancellationSignal?.isCanceled == false) {
                cancellationSignal?.cancel()
            }
        }

        val cancellationSignal = CancellationSignal()
        with(this.manager) {
            // Authentication starts synchronously inside subscribe with flags 0 and a null
            // handler, with no isDisposed check first.
            authenticate(this@FingerprintOnSubscribe.cryptoObject, 0, cancellationSignal, createAuthenticationCallback(emitter), null)
        }

        this.cancellationSignal = cancellationSignal
    }
}
