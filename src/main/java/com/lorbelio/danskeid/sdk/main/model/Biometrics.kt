/*
 * Forwards biometric enrolment, login, lockout countdown and status checks to a
 * BiometricController, adding key bytes from KeyHolder2 where the call needs them. Enrolment
 * passes the key bytes as the iv unless an empty array is requested. Login first calls
 * checkUnlocked on the key holder before starting the crypto prompt. Both disable calls return the
 * same resetSessionCompletable.
 */
package com.lorbelio.danskeid.sdk.main.model

import android.Manifest
import android.content.Context

import androidx.annotation.RequiresPermission
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.FragmentActivity

import com.lorbelio.danskeid.sdk.biometrics.model.CipherResult

import app.core.BiometricController
import app.core.KeyHolder2
import io.reactivex.Observable
import io.reactivex.Completable

class Biometrics internal constructor(
    private val biometricsController: BiometricController,
    private val dekController: KeyHolder2
) {

    fun disableBiometrics(): Completable {
        return biometricsController.resetSessionCompletable()
    }

    fun enrollBiometrics(
        activity: FragmentActivity,
        info: BiometricPrompt.PromptInfo,
        useEmptyDek: Boolean,
        callback: (() -> Unit)? = null
    ): Observable<CipherResult> {
        // When useEmptyDek is true, the iv is a zero-length array and dekController is never read.
        return biometricsController.authenticate(
            iv = if (useEmptyDek) ByteArray(0) else dekController.getBytes(),
            activity = activity,
            promptInfo = info,
            callback = callback
        )
    }

    fun getBiometricsLockoutRemainingSeconds(): Observable<Int> {
        return biometricsController.countdownTicks()
    }

    fun hasBiometrics(context: Context): Boolean {
        return biometricsController.isBiometricReady(context)
    }

    fun hasMigrated(): Boolean {
        return biometricsController.isBiometricsSupported()
    }

    fun loginBiometrics(
        activity: FragmentActivity,
        info: BiometricPrompt.PromptInfo,
        callback: (() -> Unit)? = null
    ): Observable<CipherResult> {
        // This runs at the moment loginBiometrics is called, before the Observable is built or
        // subscribed.
        dekController.checkUnlocked()
        return biometricsController.authenticateWithCrypto(
            activity = activity,
            promptInfo = info,
            callback = callback
        )
    }

    fun migrateAndDisableBiometrics(): Completable {
        return biometricsController.resetSessionCompletable()
    }

    /**
     * The annotation lets lint require the VIBRATE permission at call sites. A null context is
     * passed on unchanged.
     */
    @RequiresPermission(Manifest.permission.VIBRATE)
    fun vibrate(context: Context?) {
        biometricsController.vibrate(context)
    }
}
