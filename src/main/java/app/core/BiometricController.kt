package app.core

import android.content.Context
import androidx.biometric.BiometricPrompt.PromptInfo
import androidx.fragment.app.FragmentActivity
import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * The SDK's biometrics controller. BiometricAuthenticator is the implementation.
 */
interface BiometricController {

    fun vibrate(context: Context?)

    fun isBiometricReady(context: Context): Boolean

    /**
     * Enrolls: encrypts [iv] (the dek) under a biometric prompt.
     */
    fun authenticate(
        iv: ByteArray,
        activity: FragmentActivity,
        promptInfo: PromptInfo,
        callback: (() -> Unit)?
    ): Observable<CipherResult>

    fun countdownTicks(): Observable<Int>

    fun isBiometricsSupported(): Boolean

    /**
     * Logs in: decrypts the stored dek under a biometric prompt.
     */
    fun authenticateWithCrypto(
        activity: FragmentActivity,
        promptInfo: PromptInfo,
        callback: (() -> Unit)?
    ): Observable<CipherResult>

    fun resetSessionCompletable(): Completable
}
