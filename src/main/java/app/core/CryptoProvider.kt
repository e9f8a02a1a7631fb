package app.core

import androidx.biometric.BiometricPrompt
import kotlin.jvm.Throws
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface CryptoProvider {

    fun encodeKey(
        encodedKey: ByteArray
    ): String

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
    ): Deferred2<ByteArray>

    fun generateKey(): Deferred2<ByteArray>

    fun encryptString(
        data: String,
        secret: ByteArray
    ): String

    fun prepareCryptoObject(): Deferred2<BiometricPrompt.CryptoObject>

    fun prepareEncryptCryptoObject(): Deferred2<BiometricPrompt.CryptoObject>

    fun wrapKey(
        key: ByteArray,
        wrapKey: ByteArray
    ): Completable

    fun decryptString(
        encrypted: String,
        secret: ByteArray
    ): Deferred2<String>

    fun decryptList(
        encryptedList: List<String>,
        secret: ByteArray
    ): Deferred2<List<String>>

    fun decryptBytes(
        encrypted: String,
        secret: ByteArray
    ): Deferred2<ByteArray>

    fun createSession(): Completable

    fun zeroKeyHex(): Deferred2<String>

    fun readToken(): Deferred2<String>

    fun isAvailable(): Boolean

    fun escapeValue(s: String): String

    fun encryptWithStoredKey(s: String): String

    /**
     * The empty companion object lets extension functions be declared on CryptoProvider.Companion.
     */
    companion object
}
