package app.core

import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest
import java.util.Date

/**
 * Stored session state. SdkPrefStore is the implementation.
 */
interface SessionStore {

    fun getInitTechKeyBytes(): ByteArray

    fun getInitTechKeyId(): String

    fun isFirstRun(): Boolean

    fun setOnboardingDone()

    fun isOnboardingDone(): Boolean

    fun getLastSyncTime(): Long

    fun getSessionId(): Deferred2<String>

    fun hasSessionToken(): Boolean

    fun getTokenString(): Deferred2<String>

    fun getAuthType(): ValidateChallengeRequest.AuthenticationType

    fun setAuthType(authenticationType: ValidateChallengeRequest.AuthenticationType)

    fun hasPinKey(): Boolean

    fun hasDeactivationRecord(): Boolean

    fun hasStoredEntry(): Boolean

    fun getLastErrorCode(): Int

    fun getUserName(): Deferred2<String>

    fun getHashedValue(): Deferred2<String>

    fun verifyPinAsync(): Deferred2<Boolean>

    fun getCounter(): Int

    fun incrementCounter()

    fun clearAll(): DeferredAction

    fun saveStringAsync(value: String): DeferredAction

    fun hasEncryptedKey(): Boolean

    fun setDeviceName(name: String)

    fun savePinBytes(value: ByteArray): DeferredAction

    fun saveIdAsync(value: String): DeferredAction

    fun saveBytesAsync(value: ByteArray): DeferredAction

    fun getStoredBytesA(): Deferred2<ByteArray>

    fun getAltBytes(): Deferred2<ByteArray>

    fun setLongA(valueLong: Long)

    fun getLongB(): Long

    fun setLongB(valueLong: Long)

    fun getBytesC(): Deferred2<ByteArray>

    fun getBytesD(): Deferred2<ByteArray>

    fun setBoolC(valueBoolean: Boolean)

    fun isFlagC(): Boolean

    fun setBoolB(valueBoolean: Boolean)

    fun isFlagB(): Boolean

    fun setIntE(valueInt: Int)

    fun getIntE(): Int

    fun setIntF(valueInt: Int)

    fun getIntF(): Int

    fun setIntG(valueInt: Int)

    fun setFailureCount(count: Int)

    /** The length of the PIN block that setFailureCount stored. */
    fun blockSeconds(): Int

    fun getIntD(): Int

    fun getBytesG(): Deferred2<ByteArray>

    fun setIntH(valueInt: Int)

    fun hasKeyH(): Boolean

    fun getIntB(): Int

    fun setDateA(dateA: Date)

    fun getDateA(): Date

    fun setDateB(dateB: Date)

    fun getDateB(): Date

    fun getCachedBytes(): Deferred2<ByteArray>

    fun getStringSet(): Deferred2<List<String>?>

    fun getBytesB(): Deferred2<ByteArray>

    fun getBytesH(): Deferred2<ByteArray>

    fun getCachedString(): Deferred2<String>

    fun getBytesI(): Deferred2<ByteArray>

    fun saveStringWithListener(value: String): DeferredAction

    fun saveSixthBytes(value: ByteArray): DeferredAction

    fun saveSeventhBytes(value: ByteArray): DeferredAction

    fun saveFourthBytes(value: ByteArray): DeferredAction

    fun saveFifthBytes(value: ByteArray): DeferredAction

    fun setFlagAsync(value: Boolean): DeferredAction

    fun saveStringDirect(value: String): DeferredAction

    fun saveThirdBytes(value: ByteArray): DeferredAction

    fun savePinDataBytes(value: ByteArray): DeferredAction

    fun saveSecondaryBytes(value: ByteArray): DeferredAction

    fun saveStringSetAsync(value: List<String>): DeferredAction
}
