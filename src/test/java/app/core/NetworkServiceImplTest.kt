package app.core

import app.stub.backend.BackendServer
import com.google.gson.Gson
import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApp
import com.lorbelio.danskeid.sdk.network.model.ChallengeRequest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * The app's network service on its Retrofit interface, against the backend stand-in: answers become
 * successes and failed calls become the error that NetworkStatus reads from the HTTP status.
 */
class NetworkServiceImplTest {

    private val server = BackendServer()

    @Before
    fun start() = server.start()

    @After
    fun stop() = server.stop()

    private fun service(): ApiService {
        val client = retrofit2.Retrofit.Builder()
            .addConverterFactory(PlainConverters.create(Gson()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(server.baseUrl())
            .client(OkHttpClient())
            .build()
        return NetworkServiceImpl(client.create(DanskeIdApi::class.java), client, null)
    }

    @Test
    fun theForbiddenAppsListArrivesAsASuccess() {
        server.setForbiddenApps(mapOf("com.example.recorder" to 2))
        val status = service().getBlacklistedApps().blockingGet()
        assertNull(status.error)
        assertEquals(listOf(BlacklistedApp("com.example.recorder", 2)), status.response!!.apps)
    }

    @Test
    fun aCallWithoutALiveSessionFailsWithTheForbiddenError() {
        val status = service().getChallenge(ChallengeRequest("unknown")).blockingGet()
        assertEquals(NetworkStatus.Error.InvalidTechKey, status.error)
    }
}
