package app.core

import com.lorbelio.danskeid.sdk.network.model.SettingsResponse
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import com.lorbelio.danskeid.sdk.session.model.SessionRest

/**
 * The SDK's session controller. SessionRepository is the implementation.
 */
interface SessionStore2 {

    fun fetchSettings(bundleId: String): Deferred2<NetworkStatus<SettingsResponse>>

    fun fetchSession(): Deferred2<NetworkStatus<SessionRest>>
}
