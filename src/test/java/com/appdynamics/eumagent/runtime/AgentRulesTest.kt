package com.appdynamics.eumagent.runtime

import android.os.Looper
import com.appdynamics.eumagent.runtime.private_.EventDispatcher
import com.appdynamics.eumagent.runtime.private_.LifecycleEvent
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.ConnectException
import java.net.URL
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import java.util.zip.GZIPInputStream

/** The agent's rules under the app: the batches after a failed upload, and a recorded crash read back at the next start. */
@RunWith(RobolectricTestRunner::class)
class AgentRulesTest {

    @get:Rule
    val process = StartHarness.Process()

    /** The collector's network: the first [failing] uploads find no connection, the others are answered 200 and kept. */
    private class Network(private val failing: Int) : CollectorChannelFactory {
        val attempts = AtomicInteger()
        val bodies = CopyOnWriteArrayList<String>()

        override fun newCollectorChannel() = object : CollectorChannel() {
            val out = ByteArrayOutputStream()
            override fun getHeaderFields() = emptyMap<String, List<String>>()
            override fun getOutputStream(): OutputStream {
                if (attempts.incrementAndGet() <= failing) throw ConnectException("no connection")
                return out
            }
            override fun getInputStream(): InputStream {
                bodies.add(String(GZIPInputStream(ByteArrayInputStream(out.toByteArray())).readBytes()))
                return ByteArrayInputStream(ByteArray(0))
            }
            override fun getResponseCode() = 200
        }
    }

    private fun start(network: Network, callback: CrashReportCallback? = null) = Instrumentation.start(
        AgentConfiguration.builder().withAppKey("app-key").withContext(RuntimeEnvironment.getApplication())
            .withCollectorURL("http://collector.invalid/").withCollectorChannelFactory(network).withCrashCallback(callback).build()
    )

    /** Waits until the agent's thread has handled what was posted and the uploads that this scheduled. */
    private fun awaitAgent() = repeat(3) {
        ReflectionHelpers.getStaticField<EventDispatcher>(Instrumentation::class.java, "dispatcher").executor.submit {}.get()
    }

    private fun request(path: String) = Instrumentation.trackRequest(URL("http://host.invalid/$path")).withResponseCode(200).reportDone()

    @Test
    fun aFailedBatchIsSentAgainAfterTheBackOffAheadOfTheNewerBeacons() {
        val network = Network(failing = 1)
        start(network)
        // The collector's answer that turns collection on.
        Instrumentation.post(LifecycleEvent().apply { timeout = 1L; active = true })
        Instrumentation.reportMetric("metric-a", 1)
        request("a")
        awaitAgent()
        assertEquals(1, network.attempts.get())
        Instrumentation.reportMetric("metric-b", 1)
        request("b")
        awaitAgent()
        // Within the back-off of 30 s nothing is sent.
        assertEquals(1, network.attempts.get())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30))
        request("c")
        awaitAgent()
        val body = network.bodies.single()
        val order = listOf("metric-a", "host.invalid/a", "metric-b", "host.invalid/b", "host.invalid/c").map { body.indexOf(it) }
        assertTrue(body, order.all { it >= 0 } && order == order.sorted())
    }

    @Test
    fun aRecordedCrashIsReadBackAtTheNextStartAndSent() {
        val host = CopyOnWriteArrayList<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> host.add(e) }
        start(Network(failing = 0))
        val crash = IllegalStateException("crash-probe")
        Thread { throw crash }.apply { start(); join() }
        assertEquals(listOf<Throwable>(crash), host)

        // The next process: the agent starts anew and reads the report back.
        listOf("initializationStarted", "dispatcher", "crashReporter", "remoteConfig", "requestFilter").forEach {
            ReflectionHelpers.setStaticField(Instrumentation::class.java, it, if (it == "initializationStarted") false else null)
        }
        val summaries = CopyOnWriteArrayList<CrashReportSummary>()
        val network = Network(failing = 0)
        start(network) { summaries.addAll(it) }
        awaitAgent()
        shadowOf(Looper.getMainLooper()).idle()
        // The crash's message, parsed from the stored report, for the app's callback; the report itself at the collector.
        assertEquals("crash-probe", summaries.single().token)
        assertTrue(network.bodies.single().contains("crash-probe"))
    }
}
