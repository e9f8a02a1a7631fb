/*
 * Declares the cryptographic operations the app relies on and leaves every algorithm to
 * implementers. Key loading, key generation, wrapping and decryption return RxJava Single or
 * Completable, so their results and errors arrive through the stream. Encoding, hashing, string
 * encryption and escaping return plain values directly to the caller. The two
 * BiometricPrompt.CryptoObject factories link key use to the androidx biometric prompt.
 */
package app.core

import androidx.biometric.BiometricPrompt
import kotlin.jvm.Throws
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException
import io.reactivex.Single
import io.reactivex.Completable

interface CryptoProvider {

    fun encodeKey(
        encodedKey: ByteArray
    ): String

    /**
     * storeKey is the one member that declares checked JCA exceptions, so Java callers are told
     * that cipher setup, padding or encryption can fail here, while Kotlin callers need not catch
     * them.
     */
    @Throws(InvalidAlgorithmParameterException::class, InvalidKeyException::class, NoSuchAlgorithmException::class, BadPaddingException::class, IllegalBlockSizeException::class, NoSuchPaddingException::class)
    fun storeKey(
        key: ByteArray,
        encryptedKeyAlias: String
    )

    fun hashIdentifier(
        identifier: String
    ): String

    fun loadEncryptedKey(
        alias: String
    ): Single<ByteArray>

    fun generateKey(): Single<ByteArray>

    fun encryptString(
        data: String,
        secret: ByteArray
    ): String

    fun prepareCryptoObject(): Single<BiometricPrompt.CryptoObject>

    fun prepareEncryptCryptoObject(): Single<BiometricPrompt.CryptoObject>

    fun wrapKey(
        key: ByteArray,
        wrapKey: ByteArray
    ): Completable

    fun decryptString(
        encrypted: String,
        secret: ByteArray
    ): Single<String>

    fun decryptList(
        encryptedList: List<String>,
        secret: ByteArray
    ): Single<List<String>>

    fun decryptBytes(
        encrypted: String,
        secret: ByteArray
    ): Single<ByteArray>

    fun createSession(): Completable

    fun zeroKeyHex(): Single<String>

    fun readToken(): Single<String>

    fun isAvailable(): Boolean

    fun escapeValue(s: String): String

    fun encryptWithStoredKey(s: String): String

    /**
     * The empty companion object gives extension functions a place to attach to CryptoProvider
     * itself.
     */
    companion object
}
