/*
 * Exposes two Completable operations by forwarding them to a DeactivationParams; the internal
 * constructor means only code in the same module can create it.
 */
package com.lorbelio.danskeid.sdk.main.model

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason

import app.core.DeactivationParams
import io.reactivex.Completable

class AppReset internal constructor(private val appResetController: DeactivationParams) {

    fun clearUserData(): Completable {
        return appResetController.getDeviceId()
    }

    fun deactivateCurrentUser(reason: DeactivationReason): Completable {
        return appResetController.deactivate(reason)
    }
}
