package app.core

import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest
import java.util.Date

/**
 * Stored session state. Loaders return Deferred2 of nullable values, so callers must handle a
 * missing entry as null.
 */
interface SessionStore {

    fun isRegistered(): Boolean

    fun loadCustomerId(): Deferred2<String?>

    fun loadDeviceName(): Deferred2<String?>

    fun isFirstRun(): Boolean

    fun hasConsent(): Boolean

    fun isRemembered(): Boolean

    fun isPinSet(): Boolean

    fun isBiometricEnabled(): Boolean

    fun isLocked(): Boolean

    fun clearSession(): Completable

    fun clearCache()

    fun loadSalt(): Deferred2<ByteArray?>

    fun loadPublicKey(): Deferred2<ByteArray?>

    fun saveLanguage(language: String): Completable

    fun attempts(): Int

    fun loadToken(): Deferred2<String?>

    fun lastSyncMillis(): Long

    fun isVerified(): Boolean

    fun loadSecret(): Deferred2<ByteArray?>

    fun savePin(pin: ByteArray): Completable

    /**
     * Unlike the loaders, the date getters return a non-null Date.
     */
    fun expiryDate(): Date

    fun loadHash(): Deferred2<ByteArray?>

    fun lastLoginMillis(): Long

    fun deviceId(): ByteArray

    fun loadKey(): Deferred2<ByteArray?>

    fun isExpired(): Boolean

    fun loadCountry(): Deferred2<String?>

    fun loadUsername(): Deferred2<String?>

    fun reset()

    fun saveIv(rawPayload: ByteArray): Completable

    fun maxRetries(): Int

    /**
     * Both the list and each of its elements may be null.
     */
    fun loadTags(): Deferred2<List<String?>?>

    fun pinLength(): Int

    fun loadIv(): Deferred2<ByteArray?>

    fun createdDate(): Date

    fun loadNonce(): Deferred2<ByteArray?>

    fun saveFlag(setPinPrompt: Boolean): Completable

    fun failedCount(): Int

    fun saveEmail(email: String): Completable

    fun loadBiometricFlag(): Deferred2<Boolean?>

    fun language(): String

    fun storeRefresh(encoded: ByteArray): Completable

    fun saveDeviceSecret(deviceSecret: ByteArray): Completable

    fun saveSessionId(pin: String): Completable

    fun setUsername(username: String)

    fun saveList(pubKeyXor: List<String>): Completable

    fun timeoutSeconds(): Int

    fun level(): Int

    fun setTimestamp(timestamp: Long)

    fun setPinEnabled(isActive: Boolean)

    fun loadMac(): Deferred2<ByteArray?>

    /**
     * Setters without a Completable return nothing to wait on.
     */
    fun setLastUsed(date: Date)

    fun setRemembered(enabled: Boolean)

    fun setLastSync(lastSyncTimeMillis: Long)

    fun setLevel(level: Int)

    fun saveHash(seed: ByteArray): Completable

    fun setExpiry(expiryDate: Date)

    fun saveSignature(signature: ByteArray): Completable

    fun storeCertificate(certificate: ByteArray): Completable

    /**
     * authType() reads back the value stored here.
     */
    fun setAuthType(authenticationType: ValidateChallengeRequest.AuthenticationType)

    fun isLoggedIn(): Boolean

    fun storeKey(encoded: ByteArray): Completable

    fun setMode(type: Int)

    /**
     * maxRetries() reads back the value stored here.
     */
    fun setMaxRetries(maxRetries: Int)

    fun loadSeed(): Deferred2<ByteArray?>

    /**
     * attempts() reads back the value stored here.
     */
    fun setAttempts(attempts: Int)

    fun setFailedCount(failedCount: Int)

    fun authType(): ValidateChallengeRequest.AuthenticationType

    fun saveTokenAes(token: ByteArray): Completable

    fun saveName(name: String): Completable
}
