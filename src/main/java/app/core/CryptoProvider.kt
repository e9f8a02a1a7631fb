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
    ): Completable<ByteArray>

    fun generateKey(): Completable<ByteArray>

    fun encryptString(
        data: String,
        secret: ByteArray
    ): String

    fun prepareCryptoObject(): Completable<BiometricPrompt.CryptoObject>

    fun createCryptoObject(): Completable<BiometricPrompt.CryptoObject>

    fun wrapKey(
        key: ByteArray,
        wrapKey: ByteArray
    ): Builder

    fun decryptString(
        encrypted: String,
        secret: ByteArray
    ): Completable<String>

    fun decryptList(
        encryptedList: List<String>,
        secret: ByteArray
    ): Completable<List<String>>

    fun decryptBytes(
        encrypted: String,
        secret: ByteArray
    ): Completable<ByteArray>

    fun createSession(): Builder

    fun readSession(): Completable<String>

    fun readToken(): Completable<String>

    fun isAvailable(): Boolean

    fun escapeValue(s: String): String

    fun formatValue(s: String): String

    /**
     * The empty companion object lets extension functions be declared on CryptoProvider.Companion.
     */
    companion object
}
