/*
 * Declares a store of session, key, PIN, biometric and feedback values, with no behavior of its
 * own. Flags, counters, times and dates are read and written synchronously, and every has* check
 * returns a plain Boolean. Most string and byte values are read through an RxJava Single, which
 * delivers one value or an error. Every save* method, as well as setFlagAsync and clearAll,
 * reports completion or failure through a Completable. getInitTechKeyBytes and getInitTechKeyId
 * return their values directly.
 */
package app.core

import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest
import java.util.Date
import io.reactivex.Single
import io.reactivex.Completable

/**
 * Stored session state. SdkPrefStore is the implementation.
 */
interface SessionStore {

    /**
     * Synchronous, unlike every other byte-array getter here, each of which returns a Single.
     */
    fun getInitTechKeyBytes(): ByteArray

    fun getInitTechKeyId(): String

    fun isFirstRun(): Boolean

    fun setFeedbackDialogDisabled()

    fun isFeedbackDialogDisabled(): Boolean

    fun getBiometricLockoutStartTime(): Long

    fun getSessionId(): Single<String>

    fun hasSessionToken(): Boolean

    fun getStoredAppKey(): Single<String>

    fun getAuthType(): ValidateChallengeRequest.AuthenticationType

    fun setAuthType(authenticationType: ValidateChallengeRequest.AuthenticationType)

    /**
     * Synchronous presence check; the value itself is read from getPinEncryptedDek as a Single.
     */
    fun hasPinEncryptedDek(): Boolean

    fun hasDeactivationRecord(): Boolean

    fun hasPinKeySalt(): Boolean

    fun getSecurityVersion(): Int

    fun getStoredUserId(): Single<String>

    fun getDeviceIdHash(): Single<String>

    fun isAppEnrolledAsync(): Single<Boolean>

    fun getSuccessfulOTPRequestCount(): Int

    fun incrementSuccessfulOTPRequestCount()

    fun clearAll(): Completable

    fun saveStoredSerialNumber(value: String): Completable

    fun hasEncryptedKey(): Boolean

    fun setDeviceId(name: String)

    fun savePinEncryptedDek(value: ByteArray): Completable

    fun saveStoredUserId(value: String): Completable

    fun saveWrappedDeviceSecret(value: ByteArray): Completable

    fun getWrappedDeviceSecret(): Single<ByteArray>

    fun getBiometricEncryptedDek(): Single<ByteArray>

    /**
     * Takes a raw Long, and the interface fixes no time unit, so callers and the implementation
     * must agree on one.
     */
    fun setBiometricLockoutStartTime(valueLong: Long)

    fun getPinBlockStartTime(): Long

    fun setPinBlockStartTime(valueLong: Long)

    fun getDeviceSecretIv(): Single<ByteArray>

    fun getPinKeySalt(): Single<ByteArray>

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

    fun getDekIv(): Single<ByteArray>

    fun setRequiredQrChallengeCount(valueInt: Int)

    fun hasDekIv(): Boolean

    fun getRequiredQrChallengeCount(): Int

    /**
     * The Date is non-null in both this setter and getLastFeedbackDialogDate, so an implementation
     * must return some Date even before one is set.
     */
    fun setLastFeedbackDialogDate(dateA: Date)

    fun getLastFeedbackDialogDate(): Date

    fun setFeedbackSettingsLastUpdated(dateB: Date)

    fun getFeedbackSettingsLastUpdated(): Date

    fun getStoredSessionKey(): Single<ByteArray>

    /**
     * The list inside the Single may be null, unlike the non-null list that saveWeakPinList
     * accepts.
     */
    fun getWeakPinList(): Single<List<String>?>

    fun getBytesB(): Single<ByteArray>

    fun getBiometricKeyIv(): Single<ByteArray>

    fun getStoredSerialNumber(): Single<String>

    fun getPinEncryptedDek(): Single<ByteArray>

    fun saveStoredAppKey(value: String): Completable

    fun saveBiometricKeyIv(value: ByteArray): Completable

    fun saveBiometricEncryptedDek(value: ByteArray): Completable

    fun savePinKeySalt(value: ByteArray): Completable

    fun saveDekIv(value: ByteArray): Completable

    /**
     * Unlike the other set* methods, this one is asynchronous and returns a Completable.
     */
    fun setFlagAsync(value: Boolean): Completable

    fun saveSessionId(value: String): Completable

    fun saveDeviceSecretIv(value: ByteArray): Completable

    fun savePinDataBytes(value: ByteArray): Completable

    fun saveStoredSessionKey(value: ByteArray): Completable

    fun saveWeakPinList(value: List<String>): Completable
}
