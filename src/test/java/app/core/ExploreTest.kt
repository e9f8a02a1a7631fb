package app.core

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.stub.backend.PendingRequest
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExploreTest {
    @get:Rule
    val process = StartHarness.Process()
    private val server get() = process.server

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString() + ":" + (try { v.resources.getResourceEntryName(v.id) } catch (e: Exception) { "" })) else emptyList()
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun explore() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        StartHarness.enrollUser(server)
        val route = StartHarness.runUntilFinished(StartHarness.launch())
        val c = Robolectric.buildActivity(MainActivity3::class.java, route.single()).setup()
        StartHarness.runFor(2000)
        c.pause().stop()
        StartHarness.runFor(1000)
        c.start().resume()
        StartHarness.runFor(1000)
        val app = shadowOf(RuntimeEnvironment.getApplication())
        val nexts = generateSequence { app.nextStartedActivity }.toList()
        println("NEXTS " + nexts)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, nexts.last()).setup().get()
        StartHarness.runFor(2000)
        println("SCREEN " + texts(auth.window.decorView))
        println("FRAGS " + auth.supportFragmentManager.fragments)
        val kv = auth.window.decorView.findViewById<View>(auth.resources.getIdentifier("btn_number_1", "id", auth.packageName)).parent
        var p: Any? = kv
        while (p != null && p !is KeyboardView) p = (p as View).parent
        println("KV " + p + " ctx " + (p as View).context + " act " + org.robolectric.util.ReflectionHelpers.getField<Any>(p, "activity"))
        for (d in "7391") {
            auth.window.decorView.findViewById<View>(auth.resources.getIdentifier("btn_number_$d", "id", auth.packageName)).performClick()
            StartHarness.runFor(100)
        }
        StartHarness.runFor(3000)
        println("SCREEN2 " + texts(auth.window.decorView) + " finishing " + auth.isFinishing)
        println("NEXTS2 " + generateSequence { app.nextStartedActivity }.toList())
        println("TEXTS2 " + texts(auth.window.decorView))
        println("SESSIONS " + server.sessions().map { it.serialNumber() } + " dev " + server.devices().map { it.isBlocked() })
    }
}
