/*
 * Requests feedback settings and new sessions from the backend, turning each reply into a
 * NetworkStatus through handlers that are given this repository. A session request combines the
 * stored user id and serial number, a freshly generated 32-byte key and the push registration
 * names into an init request, then sends it. Helpers decide whether stored settings are stale and
 * whether this user falls into a feedback group.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig
import com.lorbelio.danskeid.sdk.network.model.SettingsRequest
import com.lorbelio.danskeid.sdk.network.model.SettingsResponse
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import com.lorbelio.danskeid.sdk.session.model.SessionInitRequest
import com.lorbelio.danskeid.sdk.session.model.SessionRest
import java.security.SecureRandom
import kotlin.random.Random
import io.reactivex.Single

class SessionRepository(private val api: ApiService, internal val store: SessionStore, internal val crypto: SessionInitProvider, private val config: SdkConfig) : SessionStore2 {

    override fun fetchSettings(bundleId: String): Single<NetworkStatus<SettingsResponse>> {
        val body = SettingsRequest(userGroup = bundleId)
        return api.getSettings(body).flatMapNetworkStatusEvent(SettingsResponseHandler(this))
    }

    override fun fetchSession(): Single<NetworkStatus<SessionRest>> {
        // Combine the stored values, a new key and the push token into the init request
        val request = Single.zip(
            store.getStoredUserId(),
            store.getStoredSerialNumber(),
            generateKeyAsync(),
            config.pushRegistrationController.names(),
            SessionInitRequestFactory<String, String, ByteArray, String, SessionInitRequest>(this)
        ).flatMap { session: SessionInitRequest -> api.initSession(session) }
        return request.flatMapNetworkStatusEvent(SessionLookupFunction(this))
    }

    internal fun determineUserGroup(settings: SettingsResponse.UserFeedbackSettings): Boolean {
        // The draw is uniform over 1..100 inclusive, so a targetPercentage of 30 returns true for
        // draws 1 to 30, about 30 percent of calls; 0 never matches and 100 always does.
        val randomInt = (1..100).random(Random)
        return settings.targetPercentage >= randomInt
    }

    private fun generateKeyAsync(): Single<ByteArray> {
        return Single.fromCallable {
            val secureRandom = SecureRandom()
            val keyBytes = ByteArray(32)
            secureRandom.nextBytes(keyBytes)

            // The save is subscribed but not awaited, so the key is returned before the store
            // finishes writing it.
            store.saveStoredSessionKey(keyBytes).subscribe()
            keyBytes
        }
    }

    internal fun checkStale(settings: SettingsResponse.UserFeedbackSettings): Boolean {
        // A stored timestamp of zero counts as never updated, so it is always stale.
        return store.getFeedbackSettingsLastUpdated().time == 0L || store.getFeedbackSettingsLastUpdated().before(settings.lastUpdated)
    }

    companion object {
        init {
            StringPool.register(SessionRepository::class.java, 610)
        }
    }
}
