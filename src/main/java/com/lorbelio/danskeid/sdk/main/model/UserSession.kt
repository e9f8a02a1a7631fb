/*
 * Tracks the user's session: whether one has started, the market's settings, and a session start
 * that also runs the deactivation step. If that start fails, the failure is logged and turned into
 * an error status instead of ending the stream.
 */
package com.lorbelio.danskeid.sdk.main.model

import app.core.DeactivationParams
import app.core.LogLevel
import app.core.Logger2
import app.core.SessionStore
import app.core.SessionStore2
import app.core.deactivate
import app.core.mapResponse
import com.lorbelio.danskeid.sdk.enrollment.model.DeactivationReason
import com.lorbelio.danskeid.sdk.network.model.SettingsResponse
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import com.lorbelio.danskeid.sdk.session.model.SessionRest
import io.reactivex.Single

class UserSession(
    private val sessionController: SessionStore2,
    private val sharedPreferencesController: SessionStore,
    private val appResetController: DeactivationParams,
    private val logsController: Logger2?
) {

    /**
     * An empty stored session id counts as no session, and any other value counts as one that has
     * started.
     */
    fun isSessionInitialized(): Single<Boolean> =
        sharedPreferencesController.getSessionId().map { it.isNotEmpty() }

    fun getSettings(userMarket: String): Single<NetworkStatus<SettingsResponse>> =
        sessionController.fetchSettings(userMarket)

    fun sessionInit(reason: DeactivationReason): Single<NetworkStatus<Any>> =
        sessionController.fetchSession()
            .deactivate(appResetController, reason)
            .onErrorReturn {
                // The logger is optional. When none is given, the error is still converted but is
                // not logged.
                logsController?.logError(it, LogLevel.ERROR)
                NetworkStatus.error<SessionRest>(
                    NetworkStatus.Error.Unknown(0)
                )
            }.mapResponse { Any() }
}
