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
        sharedPreferencesController.getUserFeedbackRequiredInteractions()

    fun getUserFeedbackDoNotDisturbPeriod(): Int =
        sharedPreferencesController.getUserFeedbackDoNotDisturbPeriod()

    fun getLastUserFeedbackDialogDate(): Date =
        sharedPreferencesController.getLastUserFeedbackDialogDate()

    fun getUserId(): Deferred2<String> =
        sharedPreferencesController.getUserId()

    fun getQrChallengeCount(): Int =
        sharedPreferencesController.getQrChallengeCount()

    fun getDeviceHash(): Deferred2<String?> =
        sharedPreferencesController.getDeviceHash()

    fun isUserFeedbackInTargetPercentage(): Boolean =
        sharedPreferencesController.isUserFeedbackInTargetPercentage()

    fun isAppEnrolled(): Deferred2<Boolean> =
        sharedPreferencesController.isAppEnrolled()

    fun addSuccessfulOTPRequest() = sharedPreferencesController.incrementSuccessfulOTPRequests()

    fun getSuccessfulOTPRequests(): Int = sharedPreferencesController.getSuccessfulOTPRequests()

    fun isUseBiometrics(): Boolean =
        sharedPreferencesController.isUseBiometrics()

    @SuppressLint("CheckResult")
    @VisibleForTesting
    fun clearAll() {
        // The result of clear() is dropped on purpose, and the lint suppression above covers that.
        sharedPreferencesController.edit().clear()
    }

    @VisibleForTesting
    fun unblock() {
        // Both fields must be reset together, blocked-until and the failed-attempt count set to
        // zero, or one would still carry the earlier block.
        sharedPreferencesController.setBlockedUntil(0L)
        sharedPreferencesController.setFailedPinAttempts(0)
    }

    fun getUserSerialNumber(): Deferred2<String> = sharedPreferencesController.getUserSerialNumber()

    fun neverShowUserFeedbackDialog() = sharedPreferencesController.neverShowUserFeedbackDialog()

    fun shouldNeverShowUserFeedbackDialog(): Boolean =
        sharedPreferencesController.shouldNeverShowUserFeedbackDialog()

    /**
     * Records the current device time, not a value from the caller.
     */
    fun setLastUserFeedbackDialogDate() =
        sharedPreferencesController.setLastUserFeedbackDialogDate(Date())

}
