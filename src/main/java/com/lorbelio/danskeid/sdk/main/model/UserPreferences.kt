/*
 * Reads and writes the user's stored settings through one SessionStore. These cover the feedback
 * dialog, the user's id, serial number and device hash, the QR and OTP counts, enrollment,
 * biometrics and the PIN block. Plain values (Int, Boolean, Date) come back at once. The user id,
 * serial number, device hash and enrollment flag come back as a Single, which the caller must
 * subscribe to. Several methods cover the feedback dialog: its last date, its do-not-disturb
 * period, the required interaction count, the target group and the never-show flag.
 */
package com.lorbelio.danskeid.sdk.main.model

import android.annotation.SuppressLint
import androidx.annotation.VisibleForTesting
import app.core.SessionStore
import java.util.Date
import io.reactivex.Single

class UserPreferences(private val sharedPreferencesController: SessionStore) {

    fun getUserFeedbackRequiredInteractions(): Int =
        sharedPreferencesController.getFeedbackRequiredInteractions()

    fun getUserFeedbackDoNotDisturbPeriod(): Int =
        sharedPreferencesController.getFeedbackDelaySeconds()

    fun getLastUserFeedbackDialogDate(): Date =
        sharedPreferencesController.getLastFeedbackDialogDate()

    fun getUserId(): Single<String> =
        sharedPreferencesController.getStoredUserId()

    fun getQrChallengeCount(): Int =
        sharedPreferencesController.getRequiredQrChallengeCount()

    fun getDeviceHash(): Single<String> =
        sharedPreferencesController.getDeviceIdHash()

    fun isUserFeedbackInTargetPercentage(): Boolean =
        sharedPreferencesController.isInFeedbackTargetGroup()

    fun setUserFeedbackInTargetPercentage(value: Boolean) = sharedPreferencesController.setInFeedbackTargetGroup(value)

    fun isAppEnrolled(): Single<Boolean> =
        sharedPreferencesController.isAppEnrolledAsync()

    /**
     * Each call raises the stored count by one, and getSuccessfulOTPRequests reads the total back.
     */
    fun addSuccessfulOTPRequest() = sharedPreferencesController.incrementSuccessfulOTPRequestCount()

    fun getSuccessfulOTPRequests(): Int = sharedPreferencesController.getSuccessfulOTPRequestCount()

    fun isUseBiometrics(): Boolean =
        sharedPreferencesController.isBiometricsEnabled()

    @SuppressLint("CheckResult")
    @VisibleForTesting
    fun clearAll() {
        // The result of clearAll() is dropped on purpose, and the lint suppression above covers that.
        sharedPreferencesController.clearAll()
    }

    @VisibleForTesting
    fun unblock() {
        // Both fields must be reset together, the block's start time and the failed-attempt count set to
        // zero, or one would still carry the earlier block.
        sharedPreferencesController.setPinBlockStartTime(0L)
        sharedPreferencesController.setFailureCount(0)
    }

    fun getUserSerialNumber(): Single<String> = sharedPreferencesController.getStoredSerialNumber()

    fun neverShowUserFeedbackDialog() = sharedPreferencesController.setFeedbackDialogDisabled()

    fun shouldNeverShowUserFeedbackDialog(): Boolean =
        sharedPreferencesController.isFeedbackDialogDisabled()

    /**
     * Stores the time of this call, since Date() holds the current moment, and
     * getLastUserFeedbackDialogDate later returns it.
     */
    fun setLastUserFeedbackDialogDate() =
        sharedPreferencesController.setLastFeedbackDialogDate(Date())

}
