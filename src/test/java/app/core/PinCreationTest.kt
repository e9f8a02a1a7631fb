package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.SplashActivity
import com.lorbelio.danskeid.feature.splash.StartHarness
import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job 7 through the screens: an enrolled device with no PIN yet, the screen that enrollment ends on
 * (MainActivity, started as the agreement list starts it), the PIN typed on its keypad and typed again.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinCreationTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private fun started(): Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** The PIN screen, opened as the agreement list opens it once enroll/confirm succeeded. */
    private fun pinScreen(): MainActivity {
        val agreements = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainActivity.start(agreements)
        val host = Robolectric.buildActivity(MainActivity::class.java, started()).setup().get()
        // The clicks' debounce measures from the device's boot, which a real device has long passed.
        StartHarness.runFor(1000)
        return host
    }

    private val keys = listOf(
        R.id.btn_number_0, R.id.btn_number_1, R.id.btn_number_2, R.id.btn_number_3, R.id.btn_number_4,
        R.id.btn_number_5, R.id.btn_number_6, R.id.btn_number_7, R.id.btn_number_8, R.id.btn_number_9
    )

    /** Each digit pressed on the keypad; the keypad's last key sends what is typed so far. */
    private fun Activity.type(digits: String, send: Boolean = false) {
        val root = window.decorView
        digits.forEach { root.findViewById<View>(keys[it - '0']).performClick() }
        if (send) root.findViewById<View>(R.id.btn_number_del).performClick()
        StartHarness.runFor(800)
    }

    private fun Activity.pinMessage(): String = window.decorView.findViewById<TextView>(R.id.pinMessage).text.toString()

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun dialogTexts(activity: FragmentActivity): List<String> =
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<AlertDialogFragment>().flatMap { texts(it.requireView()) }

    @Test
    fun aPinTypedTwiceOnTheKeypadEnrollsTheApp() {
        val sdk: OceanSdk = StartHarness.enrollDevice(server)
        assertFalse(sdk.preferences.isAppEnrolled().blockingGet())

        val host = pinScreen()
        host.type("7391")
        host.type("7391")

        assertTrue(sdk.preferences.isAppEnrolled().blockingGet())
        assertEquals(SplashActivity::class.java.name, started().component!!.className)
        val route = StartHarness.runUntilFinished(StartHarness.launch())
        assertEquals(MainActivity3::class.java.name, route.single().component!!.className)
    }

    @Test
    fun aShortAWeakAndADifferentRepeatedPinAreRefused() {
        server.setWeakPins(listOf("1111"))
        val sdk: OceanSdk = StartHarness.enrollDevice(server)
        val host = pinScreen()

        host.type("73", send = true)
        assertEquals(host.getString(R.string.pin_too_short), host.pinMessage())

        host.type("1111")
        assertEquals(host.getString(R.string.pin_code_too_simple), host.pinMessage())

        host.type("7391")
        host.type("7392")
        assertTrue(dialogTexts(host).contains(host.getString(R.string.dialog_general_error)))
        assertFalse(sdk.preferences.isAppEnrolled().blockingGet())
    }
}
