package app.core

import android.content.Context
import app.stub.backend.BackendServer
import com.google.gson.Gson
import com.lorbelio.danskeid.sdk.main.SdkConfig
import com.lorbelio.danskeid.sdk.network.model.SettingsResponse
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import com.lorbelio.danskeid.sdk.session.model.SessionRest
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The session interceptor against the backend stand-in: a 403 (no live session) makes it fetch the
 * session again, and the session's answer decides what the caller sees.
 */
@RunWith(RobolectricTestRunner::class)
class EncryptedSessionInterceptorTest {

    private val server = BackendServer()
    private var fetches = 0

    @Before
    fun start() = server.start()

    @After
    fun stop() {
        server.stop()
        GlobalContext.stopKoin()
    }

    private fun challengeCallWithSession(answer: NetworkStatus<SessionRest>): Int {
        val context = RuntimeEnvironment.getApplication()
        val prefs = { name: String -> context.getSharedPreferences(name, Context.MODE_PRIVATE) }
        val sessions = object : SessionStore2 {
            override fun fetchSettings(bundleId: String): Single<NetworkStatus<SettingsResponse>> =
                throw UnsupportedOperationException()

            override fun fetchSession(): Single<NetworkStatus<SessionRest>> {
                fetches++
                return Single.just(answer)
            }
        }
        val config = SdkConfig(false, false, false, 1, "1", object : NameProvider {
            override fun names(): Single<String> = Single.just("")
        }, null)
        val interceptor = EncryptedSessionInterceptor(
            sessions, SdkPrefStore(context, prefs("flags"), prefs("data"), apiType, null),
            unused<CryptoProvider>(), Gson(), config
        )
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        val request = Request.Builder().url(server.baseUrl() + "devices/challenge")
            .post("{\"serialNumber\":\"none\"}".toRequestBody("application/json".toMediaType())).build()
        return client.newCall(request).execute().use { it.code }
    }

    /** A collaborator that the plain (not encrypted) branches never call. */
    private inline fun <reified T> unused(): T = java.lang.reflect.Proxy.newProxyInstance(
        T::class.java.classLoader, arrayOf(T::class.java)
    ) { _, _, _ -> throw UnsupportedOperationException() } as T

    @Test
    fun aBlockedUserAnswers423AndAnUpgradeRequired426() {
        assertEquals(423, challengeCallWithSession(NetworkStatus.error(423)))
        assertEquals(426, challengeCallWithSession(NetworkStatus.error(426)))
        assertEquals(2, fetches)
    }

    @Test
    fun anyOtherSessionAnswerRetriesOnceAndReturnsTheSecondAnswer() {
        assertEquals(403, challengeCallWithSession(NetworkStatus.error(500)))
        assertEquals(1, fetches)
    }
}
