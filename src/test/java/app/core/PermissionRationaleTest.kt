package app.core

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.view.View
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 21 from the start: after the PIN login, with notifications off, the rationale screen asks for them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PermissionRationaleTest {

    @get:Rule
    val process = StartHarness.Process()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun nextStarted(): Intent {
        var next: Intent? = null
        StartHarness.runUntil { next = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component != null }; next != null }
        return next!!
    }

    private fun rationale(): PermissionRationaleActivity {
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val auth = StartHarness.pinLogin(process.server)
        StartHarness.typePin(auth, "7391")
        val screen = Robolectric.buildActivity(PermissionRationaleActivity::class.java, nextStarted()).setup().get()
        StartHarness.runFor(1000)
        return screen
    }

    @Test
    fun remindMeLaterGoesOnToTheHomeScreen() {
        val screen = rationale()
        screen.window.decorView.findViewById<View>(R.id.secondaryTxt).performClick()
        StartHarness.runFor(300)
        assertEquals(HostActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun itsButtonAsksForTheNotificationPermissionAndGoesOnWithTheAnswer() {
        val screen = rationale()
        screen.window.decorView.findViewById<View>(R.id.primaryBtn).performClick()
        StartHarness.runFor(300)
        val asked = shadowOf(screen).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.POST_NOTIFICATIONS), asked.requestedPermissions.toList())
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        StartHarness.runFor(300)
        assertEquals(HostActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(screen.isFinishing)
    }
}
