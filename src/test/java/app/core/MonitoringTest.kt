package app.core

import com.appdynamics.eumagent.runtime.Instrumentation
import com.appdynamics.eumagent.runtime.private_.LifecycleEvent
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.google.firebase.crashlytics.ktx.CrashlyticsStandIn
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.util.ReflectionHelpers
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Job 25 from the start, with the collector setting pointed at the stand-in's collector: the agent starts
 * with the app's configuration; the screens, the network calls and the app's reports reach the collector in
 * the agent's batches, but not a request that the exclude rule matches; an uncaught exception is recorded by
 * the agent, collects the stored user details and reaches the handler that was there before.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MonitoringTest {

    /** The host's own handler of uncaught exceptions, there before the app is created. */
    private val hostCrashes = CopyOnWriteArrayList<Throwable>()

    /** The serial number that Crashlytics held when the host's handler ran. */
    private val serialsAtHostCrash = CopyOnWriteArrayList<String?>()

    @get:Rule
    val process = StartHarness.Process { server ->
        System.setProperty("collector.url", server.collectorUrl())
        // The host's handler ends the process: nothing that the app still runs reaches a handler after it.
        Thread.setDefaultUncaughtExceptionHandler { _, e ->
            hostCrashes.add(e)
            serialsAtHostCrash.add(CrashlyticsStandIn.customKeys["serialNumber"])
            Thread.setDefaultUncaughtExceptionHandler { _, _ -> }
        }
    }

    private val server get() = process.server

    /** The beacons of every batch that the collector received, in order. */
    private fun beacons(): List<JsonObject> = server.collected().flatMap { post ->
        JsonParser.parseString(post.bodyText()).asJsonArray.map { it.asJsonObject }
    }

    private fun JsonObject.text(key: String) = get(key)?.takeIf { it.isJsonPrimitive }?.asString

    @Test
    fun theAgentSendsScreensRequestsAndReportsAndRecordsACrash() {
        val logged = CopyOnWriteArrayList<String>()
        Logger3.addSink(object : Logger3.Sink {
            override fun write(priority: Int, message: String?, error: Throwable?) {
                message?.let { logged.add(it) }
            }
        })
        val overview = StartHarness.overview(server)
        assertTrue(Instrumentation.initializationStarted)
        // The session's start, with the first screen, is in the first batch.
        assertTrue(StartHarness.runUntil { beacons().any { it.text("activity") == "com.lorbelio.danskeid.feature.splash.SplashActivity" } })

        // The collector's answer that turns collection on (its keys are built inside the agent's parser, so
        // the stand-in answers with an empty body; the agent posts the parsed configuration as here).
        val config = LifecycleEvent().apply { timeout = 1L; active = true }
        ReflectionHelpers.callStaticMethod<Any>(Instrumentation::class.java, "post", ReflectionHelpers.ClassParameter.from(Any::class.java, config))
        // An error that the app logs through its log front, as its error handlers do.
        Logger3.logError(IllegalStateException("reported-probe"))
        // A request to the collector, which the app's exclude rule leaves out.
        Instrumentation.trackRequest(URL(server.collectorUrl() + "probe")).withResponseCode(200).reportDone()

        // The app to the background and back: the PIN login, whose PIN goes to devices/verifypin.
        overview.pause().stop()
        StartHarness.runFor(1000)
        overview.restart().resume()
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val auth = Robolectric.buildActivity(AuthActivity::class.java, login).setup().get()
        StartHarness.runFor(1000)
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { beacons().any { it.text("url")?.endsWith("/devices/verifypin") == true } })

        val beacons = beacons()
        // Every batch went to the configured collector URL, each beacon under the app's key.
        assertTrue(server.collected().all { it.method == "POST" && it.path == "/collector/" })
        assertTrue(beacons.all { it.text("bid") == getPreferredTag() })
        assertTrue(beacons.any { it.text("type") == "ui" && it.text("activity") == AuthActivity::class.java.name })
        assertTrue(beacons.any { it.text("type") == "network-request" && it.text("url")!!.endsWith("/sessions/init") })
        assertFalse(beacons.any { it.text("url")?.contains("/collector/") == true })
        // The app's breadcrumbs (the session policy's and the screens') and its logged error, with the user's data.
        assertTrue(beacons.any { it.text("type") == "breadcrumb" })
        assertTrue(beacons.any { it.text("type") == "error" && it.getAsJsonObject("javaThrowable")?.text("message") == "reported-probe" })
        assertTrue(beacons.any { it.getAsJsonObject("userdata")?.entrySet()?.any { e -> e.value.asString == "user-1" } == true })

        // The stored user id, serial number and device hash go on to Crashlytics for the crash's report.
        val crash = IllegalStateException("crash-probe")
        Thread { throw crash }.apply { start(); join() }
        assertEquals(listOf<Throwable>(crash), hostCrashes)
        // The agent's crash report, kept for the next start.
        val reports = RuntimeEnvironment.getApplication().filesDir.walk().filter { it.isFile && it.readText().contains("crash-probe") }
        assertEquals(1, reports.count())
        val device = server.devices().single()
        assertTrue(StartHarness.runUntil { CrashlyticsStandIn.customKeys["serialNumber"] == device.serialNumber() })
        // They are there before the crash goes on to the host, which ends the process.
        assertEquals(listOf(device.serialNumber()), serialsAtHostCrash)
        assertEquals("user-1", CrashlyticsStandIn.userId)
        assertEquals(CrashlyticsStandIn.userId, CrashlyticsStandIn.customKeys["userId"])
        assertTrue(CrashlyticsStandIn.customKeys["deviceHash"].orEmpty().isNotEmpty())
        assertFalse(logged.contains(StringTable.get(2639)))
    }
}

/** Without the collector setting the agent does not start, and the app runs on to the overview. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MonitoringOffTest {

    @get:Rule
    val process = StartHarness.Process()

    @Test
    fun withoutTheCollectorSettingTheAgentStaysOff() {
        val overview = StartHarness.overview(process.server)
        assertFalse(overview.get().isFinishing)
        assertFalse(Instrumentation.initializationStarted)
        assertTrue(process.server.collected().isEmpty())
    }
}
