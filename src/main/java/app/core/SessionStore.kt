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

    fun setFeedbackDialogDisabled()

    fun isFeedbackDialogDisabled(): Boolean

    fun getBiometricLockoutStartTime(): Long

    fun getSessionId(): Deferred2<String>

    fun hasSessionToken(): Boolean

    fun getStoredAppKey(): Deferred2<String>

    fun getAuthType(): ValidateChallengeRequest.AuthenticationType

    fun setAuthType(authenticationType: ValidateChallengeRequest.AuthenticationType)

    fun hasPinEncryptedDek(): Boolean

    fun hasDeactivationRecord(): Boolean

    fun hasPinKeySalt(): Boolean

    fun getSecurityVersion(): Int

    fun getStoredUserId(): Deferred2<String>

    fun getDeviceIdHash(): Deferred2<String>

    fun isAppEnrolledAsync(): Deferred2<Boolean>

    fun getSuccessfulOTPRequestCount(): Int

    fun incrementSuccessfulOTPRequestCount()

    fun clearAll(): DeferredAction

    fun saveStoredSerialNumber(value: String): DeferredAction

    fun hasEncryptedKey(): Boolean

    fun setDeviceId(name: String)

    fun savePinEncryptedDek(value: ByteArray): DeferredAction

    fun saveStoredUserId(value: String): DeferredAction

    fun saveWrappedDeviceSecret(value: ByteArray): DeferredAction

    fun getWrappedDeviceSecret(): Deferred2<ByteArray>

    fun getBiometricEncryptedDek(): Deferred2<ByteArray>

    fun setBiometricLockoutStartTime(valueLong: Long)

    fun getPinBlockStartTime(): Long

    fun setPinBlockStartTime(valueLong: Long)

    fun getDeviceSecretIv(): Deferred2<ByteArray>

    fun getPinKeySalt(): Deferred2<ByteArray>

    fun setInFeedbackTargetGroup(valueBoolean: Boolean)

    fun isInFeedbackTargetGroup(): Boolean

    fun setBiometricsEnabled(valueBoolean: Boolean)

    fun isBiometricsEnabled(): Boolean

    fun setFeedbackRequiredInteractions(valueInt: Int)

    fun getFeedbackRequiredInteractions(): Int

    fun setFeedbackDelaySeconds(valueInt: Int)

    fun getFeedbackDelaySeconds(): Int

    fun setSecurityVersion(valueInt: Int)

    fun setFailureCount(count: Int)

    /** The length of the PIN block that setFailureCount stored. */
    fun blockSeconds(): Int

    fun getIntD(): Int

    fun getDekIv(): Deferred2<ByteArray>

    fun setRequiredQrChallengeCount(valueInt: Int)

    fun hasDekIv(): Boolean

    fun getRequiredQrChallengeCount(): Int

    fun setLastFeedbackDialogDate(dateA: Date)

    fun getLastFeedbackDialogDate(): Date

    fun setFeedbackSettingsLastUpdated(dateB: Date)

    fun getFeedbackSettingsLastUpdated(): Date

    fun getStoredSessionKey(): Deferred2<ByteArray>

    fun getWeakPinList(): Deferred2<List<String>?>

    fun getBytesB(): Deferred2<ByteArray>

    fun getBiometricKeyIv(): Deferred2<ByteArray>

    fun getStoredSerialNumber(): Deferred2<String>

    fun getPinEncryptedDek(): Deferred2<ByteArray>

    fun saveStoredAppKey(value: String): DeferredAction

    fun saveBiometricKeyIv(value: ByteArray): DeferredAction

    fun saveBiometricEncryptedDek(value: ByteArray): DeferredAction

    fun savePinKeySalt(value: ByteArray): DeferredAction

    fun saveDekIv(value: ByteArray): DeferredAction

    fun setFlagAsync(value: Boolean): DeferredAction

    fun saveSessionId(value: String): DeferredAction

    fun saveDeviceSecretIv(value: ByteArray): DeferredAction

    fun savePinDataBytes(value: ByteArray): DeferredAction

    fun saveStoredSessionKey(value: ByteArray): DeferredAction

    fun saveWeakPinList(value: List<String>): DeferredAction
}
