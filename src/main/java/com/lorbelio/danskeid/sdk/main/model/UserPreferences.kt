package com.lorbelio.danskeid.sdk.main.model

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import app.core.Deferred2
import app.core.SessionStore
import java.util.Date

/**
 * Each call reads or writes SessionStore directly and keeps no state of its own.
 */
class UserPreferences(private val sharedPreferencesController: SessionStore) {

    fun getUserFeedbackRequiredInteractions(): Int =
        sharedPreferencesController.getIntE()

    fun getUserFeedbackDoNotDisturbPeriod(): Int =
        sharedPreferencesController.getIntF()

    fun getLastUserFeedbackDialogDate(): Date =
        sharedPreferencesController.getDateA()

    fun getUserId(): Deferred2<String> =
        sharedPreferencesController.getUserName()

    fun getQrChallengeCount(): Int =
        sharedPreferencesController.getIntB()

    fun getDeviceHash(): Deferred2<String> =
        sharedPreferencesController.getHashedValue()

    fun isUserFeedbackInTargetPercentage(): Boolean =
        sharedPreferencesController.isFlagC()

    fun setUserFeedbackInTargetPercentage(value: Boolean) = sharedPreferencesController.setBoolC(value)

    fun isAppEnrolled(): Deferred2<Boolean> =
        sharedPreferencesController.verifyPinAsync()

    fun addSuccessfulOTPRequest() = sharedPreferencesController.incrementCounter()

    fun getSuccessfulOTPRequests(): Int = sharedPreferencesController.getCounter()

    fun isUseBiometrics(): Boolean =
        sharedPreferencesController.isFlagB()

    @SuppressLint("CheckResult")
    @VisibleForTesting
    fun clearAll() {
        // The result of clearAll() is dropped on purpose, and the lint suppression above covers that.
        sharedPreferencesController.clearAll()
    }

    @VisibleForTesting
    fun unblock() {
        // Both fields must be reset together, blocked-until and the failed-attempt count set to
        // zero, or one would still carry the earlier block.
        sharedPreferencesController.setLongB(0L)
        sharedPreferencesController.setFailureCount(0)
    }

    fun getUserSerialNumber(): Deferred2<String> = sharedPreferencesController.getCachedString()

    fun neverShowUserFeedbackDialog() = sharedPreferencesController.setOnboardingDone()

    fun shouldNeverShowUserFeedbackDialog(): Boolean =
        sharedPreferencesController.isOnboardingDone()

    /**
     * Records the current device time, not a value from the caller.
     */
    fun setLastUserFeedbackDialogDate() =
        sharedPreferencesController.setDateA(Date())

}
