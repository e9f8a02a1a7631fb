package com.lorbelio.danskeid.sdk.main.model

import android.Manifest
import android.content.Context

import androidx.annotation.RequiresPermission
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult

import app.core.BiometricsController
import app.core.Callback
import app.core.Completable
import app.core.EventFlow
import app.core.KeyHolder2

class Biometrics internal constructor(
    private val biometricsController: BiometricsController,
    private val dekController: KeyHolder2
) {

    fun disableBiometrics(): Completable {
        return biometricsController.disable()
    }

    fun enrollBiometrics(
        activity: FragmentActivity,
        info: BiometricPrompt.PromptInfo,
        useEmptyDek: Boolean,
        callback: Callback<Unit>? = null
    ): EventFlow<CipherResult> {
        // With useEmptyDek, a zero-length array is enrolled instead of the held dek.
        return biometricsController.enroll(
            dek = if (useEmptyDek) ByteArray(0) else dekController.getBytes(),
            activity = activity,
            info = info,
            lifecycleCallback = callback
        )
    }

    fun getBiometricsLockoutRemainingSeconds(): EventFlow<Int> {
        return biometricsController.lockoutRemainingSeconds
    }

    fun hasBiometrics(context: Context): Boolean {
        return biometricsController.hasBiometrics(context)
    }

    fun hasMigrated(): Boolean {
        return biometricsController.hasMigrated
    }

    fun loginBiometrics(
        activity: FragmentActivity,
        info: BiometricPrompt.PromptInfo,
        callback: Callback<Unit>? = null
    ): EventFlow<CipherResult> {
        // Checked before login is called, so it takes effect before any prompt starts.
        dekController.getBytes()
        return biometricsController.login(
            activity = activity,
            info = info,
            lifecycleCallback = callback
        )
    }

    /**
     * Calls the same disable as disableBiometrics. No separate migration step runs here.
     */
    fun migrateAndDisableBiometrics(): Completable {
        return biometricsController.disable()
    }

    @RequiresPermission(Manifest.permission.VIBRATE)
    fun vibrate(context: Context?) {
        biometricsController.vibrate(context)
    }
}
