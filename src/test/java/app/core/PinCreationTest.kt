package app.core

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorbelio.danskeid.R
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
 * Job 7's rules on the screen that enrollment ends on (MainActivity, started as the agreement list starts
 * it; EnrollmentFlowTest goes there through the screens): a short, a weak and a differing repeated PIN.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinCreationTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private fun Activity.pinMessage(): String = window.decorView.findViewById<TextView>(R.id.pinMessage).text.toString()

    @Test
    fun aShortAWeakAndADifferentRepeatedPinAreRefused() {
        server.setWeakPins(listOf("1111"))
        val sdk: OceanSdk = StartHarness.enrollDevice(server)
        val agreements = Robolectric.buildActivity(Activity::class.java).setup().get()
        MainActivity.start(agreements)
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val host = Robolectric.buildActivity(MainActivity::class.java, started).setup().get()

        // Pressed as a finger does: the keypad's last key sends what is typed so far.
        listOf(R.id.btn_number_5, R.id.btn_number_9, R.id.btn_number_del).forEach { StartHarness.tap(host, it) }
        assertEquals(host.getString(R.string.pin_too_short), host.pinMessage())
        // Each dot grows and shrinks about its own centre.
        val container = host.findViewById<ViewGroup>(R.id.pinDotContainer)
        val dots = (0 until container.childCount).map { container.getChildAt(it).findViewById<View>(R.id.pinDot) }
        assertTrue(dots.size == 4 && dots.all { it.width > 0 && it.pivotX == it.width / 2f && it.pivotY == it.height / 2f })

        StartHarness.typePin(host, "1111")
        assertEquals(host.getString(R.string.pin_code_too_simple), host.pinMessage())

        StartHarness.typePin(host, "7391")
        StartHarness.typePin(host, "7392")
        assertTrue(StartHarness.dialogTexts(host).contains(host.getString(R.string.dialog_general_error)))
        assertFalse(sdk.preferences.isAppEnrolled().blockingGet())
    }
}
