package app.core

import com.lorbelio.danskeid.sdk.network.model.SettingsResponse
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import com.lorbelio.danskeid.sdk.session.model.SessionRest
import io.reactivex.Single

/**
 * The SDK's session controller. SessionRepository is the implementation.
 */
interface SessionStore2 {

    fun fetchSettings(bundleId: String): Single<NetworkStatus<SettingsResponse>>

    fun fetchSession(): Single<NetworkStatus<SessionRest>>
}
