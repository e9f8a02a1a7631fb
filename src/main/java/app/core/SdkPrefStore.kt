/*
 * Persists the SDK's session state, key material and settings in two SharedPreferences files.
 * flagPrefs holds flags, counters, timestamps and the device-id seed, while dataPrefs holds Base64
 * key material, identifiers and security state. Byte arrays are Base64-encoded without line
 * wrapping on save and decoded on load, and a missing or blank entry reads back as an empty array.
 * The reactive accessors wrap private companion helpers in Single or Completable, so their reads
 * and writes run only on subscription, whereas the plain getters and setters touch the preferences
 * immediately. Construction first copies a legacy preferences file into dataPrefs when dataPrefs
 * is still empty.
 */
package app.core

import android.content.Context
import android.content.SharedPreferences
import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.main.ApiType
import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest
import de.adorsys.android.securestoragelibrary.SecureStorageException
import java.security.MessageDigest
import java.util.Date
import io.reactivex.Single
import io.reactivex.Completable

/**
 * SharedPreferences-backed [SessionStore]; copies values from a legacy preferences file on creation.
 */
class SdkPrefStore(
    private val context: Context,
    private val flagPrefs: SharedPreferences,
    private val dataPrefs: SharedPreferences,
    private val apiType: ApiType,
    private val listener: Logger2?
) : SessionStore {

    /**
     * Helpers take the store as an explicit argument so they can reach its private preferences.
     * Most public overrides below wrap exactly one helper in a Single or Completable.
     */
    companion object {

        /**
         * Encoding with NO_WRAP keeps line breaks out of the stored string, so it round-trips
         * through decodeBase64OrEmpty. The other byte-array store helpers follow the same
         * encode-then-put pattern, each under its own key.
         */
        private fun storeBiometricEncryptedDek(store: SdkPrefStore, value: ByteArray) {
            
            val data = store.dataPrefs
            val clean = android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)

            data.putPreference(StringTable.eyijj(4918), clean)
        }

        private fun storeBiometricKeyIv(store: SdkPrefStore, value: ByteArray) {
            
            val data = store.dataPrefs
            val clean = android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)

            data.putPreference(StringTable.eyijj(4937), clean)
        }

        /**
         * Takes the value before the store, unlike most helpers, so callers pass (value, this).
         */
        private fun storeDekIv(value: ByteArray, store: SdkPrefStore) {
            
            val clean = android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)
            val data = store.dataPrefs
            data.putPreference(StringTable.eyijj(4945), clean)
        }

        private fun storePinKeySalt(store: SdkPrefStore, value: ByteArray) {
            
            val data = store.dataPrefs
            val clean = android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)

            data.putPreference(StringTable.eyijj(4926), clean)
        }

        private fun storeDeviceSecretIv(value: ByteArray, store: SdkPrefStore) {
            
            val clean = android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)
            val data = store.dataPrefs
            data.putPreference(StringTable.eyijj(4949), clean)
        }

        /**
         * loadSecondaryBytes and loadStoredSessionKey both read this same key. As a result,
         * getBytesB and getStoredSessionKey both return what was saved here.
         */
        private fun storeSessionKey(store: SdkPrefStore, value: ByteArray) {
            
            val data = store.dataPrefs
            val clean = android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)

            data.putPreference(StringTable.eyijj(4941), clean)
        }

        /**
         * Reads the key written by storeSessionKey. A missing entry falls back to the table
         * default, and a null or blank result decodes to an empty array.
         */
        private fun loadSecondaryBytes(store: SdkPrefStore): ByteArray =
            store.decodeBase64OrEmpty(store.dataPrefs.getString(StringTable.eyijj(4941), StringTable.eyijj(4890)))

        /**
         * Returns true only when the given string is non-empty and dataPrefs holds the entry
         * checked by hasEncryptedKey, so an empty string gives false whatever the key state. On
         * false it formats a message from the deactivation reason and the hasEncryptedKey result
         * and sends it to the listener at info level, if a listener is set.
         */
        private fun verifyPinInternal(store: SdkPrefStore, pin: String): Boolean {
            val valid = pin.isNotEmpty() && store.hasEncryptedKey()

            if (!valid) {
                val masked = String.format(
                    StringTable.eyijj(4905) + StringTable.eyijj(4906),
                    DeactivationReason.USER_LOGGED_IN_FALSE,
                    store.hasEncryptedKey()
                )
                store.listener?.logInfo(masked)
            }

            return valid
        }

        /**
         * Hashes the seed saved by setDeviceId with the digest algorithm named in the table. Each
         * digest byte is then rendered through the table's format string, in byte order.
         */
        private fun computeHashedValue(store: SdkPrefStore): String {
            // This value is both the getString default and the early-return value. Because the
            // function returns it as a non-null String, a missing seed key makes getString hand
            // back this fallback, which is then hashed like a stored seed.
            val fallback = StringTable.eyijj(4865)
            // Without a stored seed the default value is returned unhashed
            val seed = store.flagPrefs.getString(StringTable.eyijj(5035), fallback) ?: return fallback
            val md = MessageDigest.getInstance(StringTable.eyijj(4867))
            val bytes = md.digest(seed.toByteArray(Charsets.UTF_8))
            val hex = StringBuilder()

            var i = 0

            while (i < bytes.size) {
                // Each byte is formatted on its own and appended. The result's length is therefore
                // the digest size times the width the format produces.
                hex.append(String.format(StringTable.eyijj(4869), bytes[i]))
                i++
            }

            return hex.toString()
        }

        private fun storeWrappedDeviceSecret(store: SdkPrefStore, value: ByteArray) {
            
            val data = store.dataPrefs
            val clean = android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)

            data.putPreference(StringTable.eyijj(4846), clean)
        }

        private fun storePinEncryptedDek(store: SdkPrefStore, value: ByteArray) {
            
            val data = store.dataPrefs
            val clean = android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)

            data.putPreference(StringTable.eyijj(4922), clean)
        }

        private fun storeSessionId(store: SdkPrefStore, value: String) {
            
            val data = store.dataPrefs
            data.putPreference(StringTable.eyijj(4914), value)
        }

        private fun loadBiometricEncryptedDek(store: SdkPrefStore): ByteArray =
            store.decodeBase64OrEmpty(store.dataPrefs.getString(StringTable.eyijj(4918), StringTable.eyijj(4858)))

        private fun storePinBytes(store: SdkPrefStore, value: ByteArray) {
            
            val data = store.dataPrefs
            val clean = android.util.Base64.encodeToString(value, android.util.Base64.NO_WRAP)

            data.putPreference(StringTable.eyijj(4933), clean)
        }

        private fun loadStoredUserId(store: SdkPrefStore): String? =
            store.dataPrefs.getString(StringTable.eyijj(4839), StringTable.eyijj(4902))

        private fun loadDeviceSecretIv(store: SdkPrefStore): ByteArray =
            store.decodeBase64OrEmpty(store.dataPrefs.getString(StringTable.eyijj(4949), StringTable.eyijj(4873)))

        private fun loadWrappedDeviceSecret(store: SdkPrefStore): ByteArray =
            store.decodeBase64OrEmpty(store.dataPrefs.getString(StringTable.eyijj(4846), StringTable.eyijj(4899)))

        private fun loadSessionId(store: SdkPrefStore): String? =
            store.dataPrefs.getString(StringTable.eyijj(4914), StringTable.eyijj(4896))

        private fun loadDekIv(store: SdkPrefStore): ByteArray =
            store.decodeBase64OrEmpty(store.dataPrefs.getString(StringTable.eyijj(4945), StringTable.eyijj(4887)))

        private fun loadPinKeySalt(store: SdkPrefStore): ByteArray =
            store.decodeBase64OrEmpty(store.dataPrefs.getString(StringTable.eyijj(4926), StringTable.eyijj(4884)))

        private fun loadPinEncryptedDek(store: SdkPrefStore): ByteArray =
            store.decodeBase64OrEmpty(
                store.dataPrefs.getString(StringTable.eyijj(4922), StringTable.eyijj(4878))
            )

        private fun loadStoredSessionKey(store: SdkPrefStore): ByteArray =
            store.decodeBase64OrEmpty(store.dataPrefs.getString(StringTable.eyijj(4941), StringTable.eyijj(4862)))

        /**
         * When the key is missing, getStringSet returns the empty default, giving an empty list.
         * Set order is not guaranteed, so items may come back in a different order than they were
         * saved.
         */
        private fun loadWeakPinList(store: SdkPrefStore): List<String>? {
            
            return store.dataPrefs.getStringSet(StringTable.eyijj(4929), emptySet())?.toList()
        }

        /**
         * Converting to a set drops duplicates, so a list of "1234" and "1234" is stored as one
         * item.
         */
        private fun storeWeakPinList(store: SdkPrefStore, items: List<String>) {
            
            val data = store.dataPrefs
            data.putPreference(StringTable.eyijj(4929), items.toSet())
        }

        private fun loadStoredAppKey(store: SdkPrefStore): String? =
            store.dataPrefs.getString(StringTable.eyijj(4851), StringTable.eyijj(4893))

        private fun loadBiometricKeyIv(store: SdkPrefStore): ByteArray =
            store.decodeBase64OrEmpty(store.dataPrefs.getString(StringTable.eyijj(4937), StringTable.eyijj(4881)))

        private fun loadStoredSerialNumber(store: SdkPrefStore): String? =
            store.dataPrefs.getString(StringTable.eyijj(4842), StringTable.eyijj(4855))

        /**
         * Writes the serial-number key that loadStoredSerialNumber reads.
         */
        private fun storeString(store: SdkPrefStore, value: String) {
            
            val data = store.dataPrefs
            data.putPreference(StringTable.eyijj(4842), value)
        }

        /**
         * Writes the key that isFirstRun reads, so passing false makes later isFirstRun calls
         * return false.
         */
        private fun storeFlagPref(store: SdkPrefStore, value: Boolean) {
            
            store.flagPrefs.edit().putBoolean(StringTable.eyijj(4848), value).apply()
        }

        /**
         * Saves the app key and then passes that same value to the listener's logWarning, if a
         * listener is set.
         */
        private fun storeStringAndNotify(store: SdkPrefStore, value: String) {
            val data = store.dataPrefs

            data.putPreference(StringTable.eyijj(4851), value)

            store.listener?.logWarning(value)
        }

        /**
         * Clears both files. Afterwards isFirstRun is true again, getAuthType returns PIN and
         * every has* check here returns false. apply() changes the in-memory values at once and
         * writes to disk asynchronously.
         */
        private fun clearAllPrefs(store: SdkPrefStore) {
            
            store.dataPrefs.edit().clear().apply()
            store.flagPrefs.edit().clear().apply()
        }

        /**
         * Saves the user id and then passes it to the listener's logDebug, if a listener is set.
         */
        private fun storeIdAndNotify(store: SdkPrefStore, value: String) {
            val data = store.dataPrefs
            data.putPreference(StringTable.eyijj(4839), value)

            store.listener?.logDebug(value)
        }
    }

    /**
     * Runs during construction, so the migration completes before any accessor can read dataPrefs.
     */
    init {
        // Copy values from the legacy preferences file into the new store

        migrateLegacyPrefs()
    }

    /**
     * Null or blank input gives an empty array instead of throwing. Malformed text makes
     * Base64.decode throw IllegalArgumentException. For example, "AQI=" decodes to the two bytes 1
     * and 2.
     */
    private fun decodeBase64OrEmpty(encoded: String?): ByteArray {
        return if (encoded.isNullOrBlank()) {
            ByteArray(0)
        } else {
            android.util.Base64.decode(encoded, android.util.Base64.NO_WRAP)
        }
    }

    /**
     * Copies each legacy entry into dataPrefs, then calls LegacyPrefsReader.clearAll once the loop
     * ends. The guard below means a non-empty dataPrefs always skips migration.
     */
    private fun migrateLegacyPrefs() {
        
        val old = context.getSharedPreferences(StringTable.eyijj(4908), Context.MODE_PRIVATE)

        // Only migrate if the new store is empty and the old store has data
        if (dataPrefs.all.isNotEmpty() || old.all.isEmpty()) return

        old.all.forEach {
            val k = it.key

            // The entry's runtime type only chooses which LegacyPrefsReader call fetches the value
            // under the same key; the value held in old.all is not written directly.
            val v = when (it.value) {
                is String -> LegacyPrefsReader.readString(
                    context,
                    k,
                    StringTable.eyijj(4910)
                )
                is Int -> LegacyPrefsReader.readInt(context, k, 0)
                is Boolean -> LegacyPrefsReader.readBoolean(context, k, false)
                is Long -> LegacyPrefsReader.readLong(context, k, 0L)
                is Float -> LegacyPrefsReader.readFloat(context, k, 0f)
                is Set<*> -> LegacyPrefsReader.readStringSet(
                    context, k, emptySet()
                )
                else -> null
            }

            // A null from a reader, or a type outside the listed ones, leaves that key out of
            // dataPrefs.
            if (v != null) dataPrefs.putPreference(k, v)
        }

        LegacyPrefsReader.clearAll(context)
    }

    /**
     * Decodes the Base64 key from the configured ApiType. A null or blank key yields an empty
     * array.
     */
    override fun getInitTechKeyBytes(): ByteArray = decodeBase64OrEmpty(apiType.initTechKey)

    override fun getInitTechKeyId(): String = apiType.initTechKeyId

    /**
     * Defaults to true when the flag was never written, including after clearAll. setFlagAsync
     * writes this key.
     */
    override fun isFirstRun(): Boolean {
        
        return flagPrefs.getBoolean(StringTable.eyijj(4848), true)
    }

    override fun setFeedbackDialogDisabled() {
        
        flagPrefs.putPreference(StringTable.eyijj(4979), true)
    }

    override fun isFeedbackDialogDisabled(): Boolean {
        
        return flagPrefs.getBoolean(StringTable.eyijj(4979), false)
    }

    /**
     * A result of 0 means no lockout start has been recorded. This value lives in flagPrefs, while
     * the PIN block start lives in dataPrefs.
     */
    override fun getBiometricLockoutStartTime(): Long {
        
        return flagPrefs.getLong(StringTable.eyijj(4951), 0)
    }

    /**
     * In RxJava, a null returned by the callable makes the Single signal an error instead of
     * emitting. The same applies to the other Single getters backed by nullable loads.
     */
    override fun getSessionId(): Single<String> = Single.fromCallable { loadSessionId(this) }

    override fun hasSessionToken(): Boolean {
        return dataPrefs.contains(StringTable.eyijj(5010))
    }

    override fun getStoredAppKey(): Single<String> = Single.fromCallable { loadStoredAppKey(this) }

    /**
     * A missing entry gives PIN. A stored name that matches no enum constant makes valueOf throw
     * IllegalArgumentException.
     */
    override fun getAuthType(): ValidateChallengeRequest.AuthenticationType {
        val default = ValidateChallengeRequest.AuthenticationType.PIN.name

        val name = flagPrefs.getString(StringTable.eyijj(4993), default)

        return ValidateChallengeRequest.AuthenticationType.valueOf(name ?: default)
    }

    override fun setAuthType(authenticationType: ValidateChallengeRequest.AuthenticationType) {
        
        flagPrefs.edit().putString(StringTable.eyijj(4993), authenticationType.name).apply()
    }

    override fun hasPinEncryptedDek(): Boolean {
        return dataPrefs.contains(StringTable.eyijj(4922))
    }

    override fun hasDeactivationRecord(): Boolean {
        return dataPrefs.contains(StringTable.eyijj(4961))
    }

    override fun hasPinKeySalt(): Boolean {
        return dataPrefs.contains(StringTable.eyijj(4926))
    }

    /**
     * A result of -1 means no security version has been set.
     */
    override fun getSecurityVersion(): Int {
        
        return try { dataPrefs.getInt(StringTable.eyijj(5032), -1) } catch (_: NumberFormatException) { -1 }
    }

    override fun getStoredUserId(): Single<String> = Single.fromCallable { loadStoredUserId(this) }

    override fun getDeviceIdHash(): Single<String> = Single.fromCallable { computeHashedValue(this) }

    /**
     * Emits true only when the stored app key is non-empty and hasEncryptedKey is true. The check
     * runs after the app key has been loaded, on subscription.
     */
    override fun isAppEnrolledAsync(): Single<Boolean> =
        getStoredAppKey().map { verifyPinInternal(this@SdkPrefStore, it) }

    override fun getSuccessfulOTPRequestCount(): Int {
        
        return flagPrefs.getInt(StringTable.eyijj(4954), 1)
    }

    /**
     * Stores getSuccessfulOTPRequestCount() + 1, for example 2 when no counter has been saved.
     */
    override fun incrementSuccessfulOTPRequestCount() {
        
        flagPrefs.putPreference(StringTable.eyijj(4954), getSuccessfulOTPRequestCount() + 1)
    }

    /**
     * Nothing is cleared until the Completable is subscribed. Every save method below is deferred
     * in the same way.
     */
    override fun clearAll(): Completable {
        return Completable.fromCallable { clearAllPrefs(this) }
    }

    override fun saveStoredSerialNumber(value: String): Completable {
        return Completable.fromCallable { storeString(this, value) }
    }

    /**
     * Reports only whether the entry exists, not whether its content decodes.
     */
    @Throws(SecureStorageException::class)
    override fun hasEncryptedKey(): Boolean {
        
        return dataPrefs.contains(StringTable.eyijj(4950))
    }

    /**
     * Sets the seed that getDeviceIdHash hashes; until this is called, the hash is computed from
     * the fallback value.
     */
    override fun setDeviceId(name: String) {
        
        flagPrefs.edit().putString(StringTable.eyijj(5035), name).apply()
    }

    override fun savePinEncryptedDek(value: ByteArray): Completable {
        return Completable.fromCallable { storePinEncryptedDek(this, value) }
    }

    override fun saveStoredUserId(value: String): Completable {
        return Completable.fromCallable { storeIdAndNotify(this@SdkPrefStore, value) }
    }

    override fun saveWrappedDeviceSecret(value: ByteArray): Completable {
        return Completable.fromCallable { storeWrappedDeviceSecret(this@SdkPrefStore, value) }
    }

    override fun getWrappedDeviceSecret(): Single<ByteArray> =
        Single.fromCallable { loadWrappedDeviceSecret(this) }

    override fun getBiometricEncryptedDek(): Single<ByteArray> =
        Single.fromCallable { loadBiometricEncryptedDek(this) }

    override fun setBiometricLockoutStartTime(valueLong: Long) {
        
        flagPrefs.edit().putLong(StringTable.eyijj(4951), valueLong).apply()
    }

    override fun getPinBlockStartTime(): Long {
        
        // Kept in dataPrefs; 0 means no block start has been recorded.
        return dataPrefs.getLong(StringTable.eyijj(5022), 0L)
    }

    override fun setPinBlockStartTime(valueLong: Long) {
        
        dataPrefs.putPreference(StringTable.eyijj(5022), valueLong)
    }

    override fun getDeviceSecretIv(): Single<ByteArray> =
        Single.fromCallable { loadDeviceSecretIv(this) }

    override fun getPinKeySalt(): Single<ByteArray> =
        Single.fromCallable { loadPinKeySalt(this) }

    override fun setInFeedbackTargetGroup(valueBoolean: Boolean) {
        
        flagPrefs.edit().putBoolean(StringTable.eyijj(4964), valueBoolean).apply()
    }

    override fun isInFeedbackTargetGroup(): Boolean {
        
        return flagPrefs.getBoolean(StringTable.eyijj(4964), false)
    }

    override fun setBiometricsEnabled(valueBoolean: Boolean) {
        
        flagPrefs.putPreference(StringTable.eyijj(4988), valueBoolean)
    }

    override fun isBiometricsEnabled(): Boolean {
        
        return flagPrefs.getBoolean(StringTable.eyijj(4988), false)
    }

    override fun setFeedbackRequiredInteractions(valueInt: Int) {
        
        flagPrefs.putPreference(StringTable.eyijj(4955), valueInt)
    }

    override fun getFeedbackRequiredInteractions(): Int {
        
        return flagPrefs.getInt(StringTable.eyijj(4955), 0)
    }

    override fun setFeedbackDelaySeconds(valueInt: Int) {
        
        flagPrefs.putPreference(StringTable.eyijj(4957), valueInt)
    }

    override fun getFeedbackDelaySeconds(): Int {
        
        return flagPrefs.getInt(StringTable.eyijj(4957), 0)
    }

    override fun setSecurityVersion(valueInt: Int) {
        
        dataPrefs.putPreference(StringTable.eyijj(5032), valueInt)
    }

    /**
     * blockSeconds reads this same key back, so it returns the last count stored here, or 0 if
     * none.
     */
    override fun setFailureCount(count: Int) {
        flagPrefs.putPreference(StringTable.eyijj(4973), count)
    }

    override fun blockSeconds(): Int = flagPrefs.getInt(StringTable.eyijj(4973), 0)

    override fun getIntD(): Int {
        
        return flagPrefs.getInt(StringTable.eyijj(5024), 0)
    }

    override fun getDekIv(): Single<ByteArray> =
        Single.fromCallable { loadDekIv(this) }

    override fun setRequiredQrChallengeCount(valueInt: Int) {
        
        flagPrefs.putPreference(StringTable.eyijj(5019), valueInt)
    }

    override fun hasDekIv(): Boolean {
        return dataPrefs.contains(StringTable.eyijj(4945))
    }

    override fun getRequiredQrChallengeCount(): Int {
        
        return flagPrefs.getInt(StringTable.eyijj(5019), 0)
    }

    /**
     * getLastFeedbackDialogDate reads this key as a Long. When nothing is stored, it returns
     * Date(0), the Unix epoch.
     */
    override fun setLastFeedbackDialogDate(dateA: Date) {
        
        flagPrefs.putPreference(StringTable.eyijj(4968), dateA)
    }

    override fun getLastFeedbackDialogDate(): Date {
        
        return Date(flagPrefs.getLong(StringTable.eyijj(4968), 0L))
    }

    override fun setFeedbackSettingsLastUpdated(dateB: Date) {
        
        // getFeedbackSettingsLastUpdated reads this key as a Long, giving Date(0) when nothing is
        // stored.
        flagPrefs.putPreference(StringTable.eyijj(4963), dateB)
    }

    override fun getFeedbackSettingsLastUpdated(): Date {
        
        return Date(flagPrefs.getLong(StringTable.eyijj(4963), 0L))
    }

    override fun getStoredSessionKey(): Single<ByteArray> =
        Single.fromCallable { loadStoredSessionKey(this) }

    /**
     * Yields an empty list, not null, when no list was saved, because the getStringSet default is
     * an empty set.
     */
    override fun getWeakPinList(): Single<List<String>?> =
        Single.fromCallable { loadWeakPinList(this) }

    /**
     * Returns the bytes saved by saveStoredSessionKey, because its helper reads that key.
     */
    override fun getBytesB(): Single<ByteArray> =
        Single.fromCallable { loadSecondaryBytes(this) }

    override fun getBiometricKeyIv(): Single<ByteArray> =
        Single.fromCallable { loadBiometricKeyIv(this) }

    override fun getStoredSerialNumber(): Single<String> =
        Single.fromCallable { loadStoredSerialNumber(this) }

    override fun getPinEncryptedDek(): Single<ByteArray> =
        Single.fromCallable { loadPinEncryptedDek(this) }

    override fun saveStoredAppKey(value: String): Completable {
        return Completable.fromCallable { storeStringAndNotify(this@SdkPrefStore, value) }
    }

    override fun saveBiometricKeyIv(value: ByteArray): Completable {
        return Completable.fromCallable { storeBiometricKeyIv(this@SdkPrefStore, value) }
    }

    override fun saveBiometricEncryptedDek(value: ByteArray): Completable {
        return Completable.fromCallable { storeBiometricEncryptedDek(this@SdkPrefStore, value) }
    }

    override fun savePinKeySalt(value: ByteArray): Completable {
        return Completable.fromCallable { storePinKeySalt(this@SdkPrefStore, value) }
    }

    override fun saveDekIv(value: ByteArray): Completable {
        return Completable.fromCallable { storeDekIv(value, this) }
    }

    /**
     * Writes the first-run flag that isFirstRun reads.
     */
    override fun setFlagAsync(value: Boolean): Completable {
        return Completable.fromCallable { storeFlagPref(this@SdkPrefStore, value) }
    }

    override fun saveSessionId(value: String): Completable {
        return Completable.fromCallable { storeSessionId(this@SdkPrefStore, value) }
    }

    override fun saveDeviceSecretIv(value: ByteArray): Completable {
        return Completable.fromCallable { storeDeviceSecretIv(value, this) }
    }

    override fun savePinDataBytes(value: ByteArray): Completable {
        return Completable.fromCallable { storePinBytes(this@SdkPrefStore, value) }
    }

    override fun saveStoredSessionKey(value: ByteArray): Completable {
        return Completable.fromCallable { storeSessionKey(this@SdkPrefStore, value) }
    }

    override fun saveWeakPinList(value: List<String>): Completable {
        return Completable.fromCallable { storeWeakPinList(this@SdkPrefStore, value) }
    }
}
