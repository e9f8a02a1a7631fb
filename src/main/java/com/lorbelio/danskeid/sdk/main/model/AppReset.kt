package com.lorbelio.danskeid.sdk.main.model

import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason

import app.core.Completable
import app.core.DeactivationParams

/**
 * Forwards reset calls. Each returns the controller's Completable unchanged.
 */
class AppReset internal constructor(private val appResetController: DeactivationParams) {

    fun clearUserData(): Completable {
        return appResetController.getDeviceId()
    }

    fun deactivateCurrentUser(reason: DeactivationReason): Completable {
        return appResetController.deactivate(reason)
    }
}
