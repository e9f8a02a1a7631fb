package app.core

import android.annotation.SuppressLint
import android.os.Build
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import androidx.annotation.RequiresApi
import androidx.biometric.BiometricPrompt
import io.reactivex.Single as Deferred

import java.security.Key
import java.security.KeyFactory
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.spec.X509EncodedKeySpec

import javax.crypto.AEADBadTagException
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.Mac
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.bouncycastle.crypto.digests.SHA256Digest as HmacSha256Prf
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator as PbeGeneratorAdapter
import org.bouncycastle.crypto.params.KeyParameter as DerivedKeyBytes
import io.reactivex.Completable
import org.jose4j.keys.AesKey

/**
 * Key management backed by [SessionStore] and the Android Keystore.
 *
 * The DEK is stored encrypted under a key derived from the PIN. Keys stored under the DEK
 * are decrypted in GCM mode for older security versions and in IV mode from
 * [SecurityVersion.DEK_ENCRYPTION] on.
 */
class BiometricKeyVault(
    private val sessionStore: SessionStore,
) : CryptoProvider {

    /**
     * True once the stored version reaches DEK_ENCRYPTION. It selects IV-mode over GCM decryption
     * for the DEK and the stored key.
     */
    override fun isAvailable(): Boolean =
        sessionStore.getSecurityVersion() >= SecurityVersion.DEK_ENCRYPTION.level

    /**
     * Re-encrypts the stored key under [key] with a fresh IV, stores [key] encrypted under
     * [pin] and raises the security version to [SecurityVersion.DEK_ENCRYPTION].
     */
    override fun storeKey(key: ByteArray, pin: String) {
        val encKey = sessionStore.getWrappedDeviceSecret().blockingGet()
        val keyIv = sessionStore.getDeviceSecretIv().blockingGet()
        val keySpec = SecretKeySpec(key, efjll.eyijj(19592))
        // Always GCM here, because this runs while the stored key is still in the format from
        // before DEK_ENCRYPTION. It must run before saveDeviceSecretIv below replaces the IV the GCM
        // decryption needs.
        val decrypted = decryptWithGcm(encKey, keyIv, keySpec)
        val newIv = generateRandomIv()
        val reencrypted = encryptWithIv(decrypted, newIv, keySpec)
        sessionStore.saveDeviceSecretIv(newIv).subscribe()
        sessionStore.saveWrappedDeviceSecret(reencrypted).subscribe()
        // decryptBytes runs encryptWithPinKey, which also replaces the saved salt and DEK IV. The
        // result must be saved as the encrypted DEK, as on the next line, or the stored DEK no
        // longer matches its salt and IV.
        val encryptedDek = decryptBytes(pin, key).blockingGet()
        sessionStore.savePinEncryptedDek(encryptedDek).subscribe()
        // Set after the IV-mode writes are issued. From here isAvailable() is true and every
        // reader switches to decryptWithIv.
        sessionStore.setSecurityVersion(SecurityVersion.DEK_ENCRYPTION.level)
    }

    /**
     * Decrypts the stored DEK with a key derived from [pin].
     * Fails when the salt, the IV or the encrypted DEK is missing.
     */
    @Throws(AEADBadTagException::class)
    override fun loadEncryptedKey(pin: String): Deferred<ByteArray> = Deferred.fromCallable {
        // All three values are required. The check fails before any stored value is read or a key
        // is derived.
        if (!sessionStore.hasPinKeySalt() || !sessionStore.hasDekIv() || !sessionStore.hasPinEncryptedDek()) {
            throw IllegalStateException(efjll.eyijj(19527))
        }

        val salt = sessionStore.getPinKeySalt().blockingGet()
        val dekIv = sessionStore.getDekIv().blockingGet()
        val encKey = sessionStore.getPinEncryptedDek().blockingGet()

        val pinKey = deriveKey(pin, salt)
        val pinKeySpec = SecretKeySpec(pinKey, efjll.eyijj(19524))

        // Entries are read in the mode matching the current security version: IV mode once
        // isAvailable() is true, GCM before that. A PIN that does not match surfaces from the GCM
        // path as AEADBadTagException.
        val result = if (isAvailable()) {
            decryptWithIv(encKey, dekIv, pinKeySpec)
        } else {
            decryptWithGcm(encKey, dekIv, pinKeySpec)
        }

        // Clears the derived key after a decryption that returned normally.
        pinKey.fill(0)
        result
    }

    /**
     * Encrypts [data] under a key derived from [pin] and a fresh salt; salt and IV are saved.
     */
    @SuppressLint("CheckResult")
    override fun decryptBytes(pin: String, data: ByteArray): Deferred<ByteArray> =
        Deferred.fromCallable { encryptWithPinKey(pin, data) }

    /**
     * Encrypts [value] with [key] under a fresh IV and saves both IV and result.
     */
    @SuppressLint("CheckResult")
    override fun wrapKey(value: ByteArray, key: ByteArray): Completable =
        Completable.fromAction { storeWrappedDek(key, value) }

    override fun generateKey(): Deferred<ByteArray> = Deferred.fromCallable {
        generateRandomKey()
    }

    /**
     * Builds a signed token for [value] using the stored public key.
     */
    override fun hashIdentifier(value: String): String {
        // These stored bytes are parsed as an X.509 SubjectPublicKeyInfo encoding.
        val saltHex = sessionStore.getInitTechKeyBytes()
        val keySpec = X509EncodedKeySpec(saltHex)
        val publicKey = KeyFactory.getInstance(efjll.eyijj(19574)).generatePublic(keySpec)
        return JsonWebSignatureContext().apply {
            subject = value
            keyId = sessionStore.getInitTechKeyId()
            algorithm = efjll.eyijj(19575)
            type = efjll.eyijj(19576)
            key = publicKey
        }.serializeSigned()
    }

    /**
     * Prepares a decrypt-mode CryptoObject bound to the biometric key.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun prepareCryptoObject(): Deferred<BiometricPrompt.CryptoObject> =
        Deferred.fromCallable { createDecryptCryptoObject() }

    /**
     * Returns a new random Base64 secret.
     */
    override fun readToken(): Deferred<String> = Deferred.fromCallable {
        generateBase64Secret()
    }

    override fun decryptString(value: String, key: ByteArray): Deferred<String> {
        return Deferred.fromCallable { computeMacHex(key, value) }
    }

    /**
     * Formats each byte of [data] and joins the results.
     */
    override fun encodeKey(data: ByteArray): String {
        // Capacity assumes two characters per byte, so 32 bytes reserve 64 characters.
        val builder = StringBuilder(data.size * 2)
        for (b in data) {
            builder.append(String.format(efjll.eyijj(19568), b))
        }
        return builder.toString()
    }

    /**
     * Builds a signed token for [value] using the stored encryption key.
     */
    override fun escapeValue(value: String): String {
        val keyBytes = sessionStore.getStoredSessionKey().blockingGet()
        val jwk = AesKey(keyBytes)
        return JsonWebSignatureContext().apply {
            subject = value
            algorithm = efjll.eyijj(19579)
            type = efjll.eyijj(19580)
            keyId = sessionStore.getStoredAppKey().blockingGet()
            key = jwk
        }.serializeSigned()
    }

    override fun zeroKeyHex(): Deferred<String> {
        val zeros = ByteArray(32) { 0 }
        return Deferred.just(encodeKey(zeros))
    }

    override fun decryptList(keys: List<String>, key: ByteArray): Deferred<List<String>> {
        val hashes = ArrayList<String>()
        return Deferred.fromCallable { computeMacs(key, keys, hashes) }
    }

    override fun encryptWithStoredKey(plaintext: String): String {
        val keyBytes = sessionStore.getStoredSessionKey().blockingGet()
        return encryptString(plaintext, keyBytes)
    }

    override fun encryptString(plaintext: String, keyBytes: ByteArray): String {
        val jwk = AesKey(keyBytes)
        return JsonWebSignatureContext().apply {
            key = jwk
            payload = plaintext
        }.serializeEncrypted()
    }

    /**
     * Deletes the keys held in the Keystore.
     */
    override fun createSession(): Completable = Completable.fromAction {
        clearKeystore()
    }

    /**
     * Prepares an encrypt-mode CryptoObject bound to the biometric key.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun prepareEncryptCryptoObject(): Deferred<BiometricPrompt.CryptoObject> =
        Deferred.fromCallable { createEncryptCryptoObject() }

    // -------------------------------------------------------------------------
    // Private helpers
    // -------------------------------------------------------------------------

    private fun generateRandomBytes(): ByteArray {
        // 32 random bytes, used as the PBKDF salt.
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return bytes
    }

    private fun generateRandomIv(): ByteArray {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return bytes
    }

    private fun generateBase64Secret(): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /**
     * Derives a 256-bit key from the hashed PIN and [salt] with 10,000 iterations.
     */
    private fun deriveKey(pin: String, salt: ByteArray): ByteArray {
        // The PBKDF input is the text produced from the PIN digest, not the raw PIN bytes.
        // Changing this encoding changes every derived key, and existing encrypted DEKs then fail
        // to decrypt.
        val hexPin = hashToHexBytes(pin)
        val gen = PbeGeneratorAdapter(HmacSha256Prf())
        // 10,000 iterations with an HMAC-SHA256 PRF. Changing the count, salt or PIN encoding
        // changes the derived key.
        gen.init(hexPin, salt, 10_000)
        // 256 bits gives a 32-byte key.
        val params = gen.generateDerivedParameters(256) as DerivedKeyBytes
        return params.key
    }

    private fun hashToHexBytes(pin: String): ByteArray {
        val digest = MessageDigest.getInstance(efjll.eyijj(19549))
        val hash = digest.digest(pin.toByteArray(Charsets.UTF_8))
        val builder = StringBuilder()
        for (b in hash) {
            builder.append((b + 256).toString(16).substring(1))
        }
        return builder.toString().toByteArray(Charsets.UTF_8)
    }

    @SuppressLint("CheckResult")
    private fun encryptWithPinKey(pin: String, value: ByteArray): ByteArray {
        // Every call writes a new salt and a new DEK IV. Any DEK encrypted under the previous pair
        // can no longer be decrypted with the saved values.
        val salt = generateRandomBytes()
        sessionStore.savePinKeySalt(salt).subscribe()
        val pinKey = deriveKey(pin, salt)
        val pinKeySpec = SecretKeySpec(pinKey, efjll.eyijj(19533))
        val iv = generateRandomIv()
        sessionStore.saveDekIv(iv).subscribe()
        val enc = encryptWithIv(value, iv, pinKeySpec)
        pinKey.fill(0)
        return enc
    }

    /**
     * Computes the MAC of [value] with the stored MAC key, which is unwrapped with [key].
     */
    private fun computeMacHex(key: ByteArray, value: String): String {
        val encKey = sessionStore.getWrappedDeviceSecret().blockingGet()
        val keySpec = SecretKeySpec(key, efjll.eyijj(19501))
        val keyIv = sessionStore.getDeviceSecretIv().blockingGet()
        // Uses the same version check as loadEncryptedKey, since the stored key was written in IV
        // mode only once the version was raised.
        val macKeyBytes = if (isAvailable()) {
            decryptWithIv(encKey, keyIv, keySpec)
        } else {
            decryptWithGcm(encKey, keyIv, keySpec)
        }
        val macAlgorithm = efjll.eyijj(19504)
        val macKeySpec = SecretKeySpec(macKeyBytes, macAlgorithm)
        val mac = Mac.getInstance(macAlgorithm)
        mac.init(macKeySpec)
        val digest = mac.doFinal(value.toByteArray(Charsets.UTF_8))
        val hex = encodeKey(digest)
        // The unwrapped MAC key bytes are cleared once the digest has been encoded.
        macKeyBytes.fill(0)
        return hex
    }

    /** Computes the MAC of each filename and adds it to [hashes]. */
    private fun computeMacs(key: ByteArray, filenames: List<String>, hashes: MutableList<String>): List<String> {
        val encKey = sessionStore.getWrappedDeviceSecret().blockingGet()
        val keySpec = SecretKeySpec(key, efjll.eyijj(19511))
        val keyIv = sessionStore.getDeviceSecretIv().blockingGet()
        val macKeyBytes = if (isAvailable()) {
            decryptWithIv(encKey, keyIv, keySpec)
        } else {
            decryptWithGcm(encKey, keyIv, keySpec)
        }
        val macAlgorithm = efjll.eyijj(19514)
        val macKeySpec = SecretKeySpec(macKeyBytes, macAlgorithm)
        val mac = Mac.getInstance(macAlgorithm)
        mac.init(macKeySpec)
        // doFinal resets the Mac, so one instance serves every filename and each result depends
        // only on its own name. Results keep the input order, and an empty list adds nothing.
        for (filename in filenames) {
            hashes.add(encodeKey(mac.doFinal(filename.toByteArray(Charsets.UTF_8))))
        }
        macKeyBytes.fill(0)
        return hashes
    }

    private fun encryptWithIv(data: ByteArray, iv: ByteArray, keySpec: SecretKeySpec): ByteArray {
        val cipher = Cipher.getInstance(efjll.eyijj(19528))
        cipher.init(Cipher.ENCRYPT_MODE, keySpec, IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    private fun decryptWithIv(data: ByteArray, iv: ByteArray, keySpec: SecretKeySpec): ByteArray {
        val cipher = Cipher.getInstance(efjll.eyijj(19517))
        cipher.init(Cipher.DECRYPT_MODE, keySpec, IvParameterSpec(iv))
        return cipher.doFinal(data)
    }

    /**
     * GCM decryption for entries written before [SecurityVersion.DEK_ENCRYPTION].
     */
    @Deprecated(
        "PIN DEK Encryption migrated from AES to CTR in SecurityVersion = 2. " +
        "This can be removed once there are no users with a lower SecurityVersion remaining",
    )
    private fun decryptWithGcm(
        data: ByteArray,
        iv: ByteArray,
        keySpec: SecretKeySpec,
    ): ByteArray {
        val cipher = Cipher.getInstance(efjll.eyijj(19519))
        // The 96-bit GCM tag is checked in doFinal. Data or a key that does not match throws
        // AEADBadTagException, and nothing is returned.
        cipher.init(Cipher.DECRYPT_MODE, keySpec, GCMParameterSpec(96, iv))
        return cipher.doFinal(data)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun createDecryptCryptoObject(): BiometricPrompt.CryptoObject {
        val key = getOrCreateBiometricKey()
        val cipher = createCipher(key, Cipher.DECRYPT_MODE)
        return BiometricPrompt.CryptoObject(cipher)
    }

    /**
     * Returns a CryptoObject suitable for encrypting data with the biometric key.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun createEncryptCryptoObject(): BiometricPrompt.CryptoObject {
        val key = getOrCreateBiometricKey()
        val cipher = createCipher(key, Cipher.ENCRYPT_MODE)
        return BiometricPrompt.CryptoObject(cipher)
    }

    /**
     * Retrieves the biometric-bound key from the Android Keystore.
     * When none exists, saves a fresh IV and generates a new key.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun getOrCreateBiometricKey(): Key {
        val keyStore = KeyStore.getInstance(efjll.eyijj(19538))
        keyStore.load(null)
        val alias = efjll.eyijj(19539)
        // The IV is created and saved only together with a new key. Every later cipher for this
        // alias reuses that one saved IV.
        val existing = keyStore.getKey(alias, null)
        if (existing != null) return existing
        // No key yet: save a fresh IV, then generate the key.
        val newIv = generateRandomIv()
        // Saved before the key is returned, because createCipher reads this IV right after.
        sessionStore.saveBiometricKeyIv(newIv).subscribe()
        return createBiometricKey(alias = alias, requiresUnlockedDevice = true)
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun createBiometricKey(alias: String, requiresUnlockedDevice: Boolean): SecretKey {
        val keyGenerator = KeyGenerator.getInstance(efjll.eyijj(19493), efjll.eyijj(19494))
        // With randomized encryption off, createCipher can pass the stored IV in encrypt mode. The
        // Keystore otherwise rejects a caller-supplied IV for encryption.
        val keyGenSpec = KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            .setKeySize(256)
            .setRandomizedEncryptionRequired(false)
            .setBlockModes(efjll.eyijj(19495))
            .setUserAuthenticationRequired(requiresUnlockedDevice)
            .setEncryptionPaddings(efjll.eyijj(19496))
            .build()
        keyGenerator.init(keyGenSpec)
        return keyGenerator.generateKey()
    }

    @RequiresApi(Build.VERSION_CODES.M)
    @SuppressLint("CheckResult")
    private fun createCipher(key: Key, purpose: Int): Cipher {
        val cipher = Cipher.getInstance(efjll.eyijj(19540))
        // Encrypt and decrypt both take the same saved IV, so data written in encrypt mode can be
        // read back in decrypt mode.
        val iv = sessionStore.getBiometricKeyIv().blockingGet()
        cipher.init(purpose, key, IvParameterSpec(iv))
        return cipher
    }

    private fun clearKeystore() {
        val keyStore = KeyStore.getInstance(efjll.eyijj(19542))
        keyStore.load(null)
        keyStore.deleteEntry(efjll.eyijj(19543))
        keyStore.deleteEntry(efjll.eyijj(19544))
    }

    private fun storeWrappedDek(key: ByteArray, value: ByteArray) {
        val iv = generateRandomIv()
        // A fresh IV per wrap. The saved IV and the saved ciphertext have to be replaced as a
        // pair.
        sessionStore.saveDeviceSecretIv(iv).subscribe()
        val encrypted = encryptWithIv(value, iv, SecretKeySpec(key, efjll.eyijj(19548)))
        sessionStore.saveWrappedDeviceSecret(encrypted).subscribe()
    }

    private fun generateRandomKey(): ByteArray {
        return ByteArray(32).also { bytes ->
            SecureRandom().nextBytes(bytes)
        }
    }

    companion object {
        init {
            efjll.obpci(BiometricKeyVault::class.java, 325)
        }
    }
}
