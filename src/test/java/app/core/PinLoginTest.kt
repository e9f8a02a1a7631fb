package app.core

import android.app.Activity
import android.content.Intent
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
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job 8 through the screens: an enrolled user's start goes to the overview; when the app comes back from the
 * background, the lifecycle's prompt opens the PIN login, whose keypad sends the PIN to devices/verifypin; on a new
 * start with the session locked, the start screen's end lets the prompt open it over the overview, and after the
 * location screen the app starts again on the overview.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PinLoginTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private val sdk get() = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null)

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun Activity.pinMessage() = window.decorView.findViewById<TextView>(R.id.pinMessage).text.toString()

    @Test
    fun theRightPinLogsInAndOpensTheHomeScreen() {
        val auth = StartHarness.pinLogin(server)
        assertTrue(sdk.sessionLock.isLocked())
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        assertFalse(sdk.sessionLock.isLocked())
        assertEquals(HostActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    /** A session the server has ended answers 403: the interceptor starts a new one and resends the sealed body. */
    @Test
    fun aLoginWhoseSessionTheServerEndedStartsOneAgainAndGoesOn() {
        val auth = StartHarness.pinLogin(server)
        server.expireSessions()
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        assertFalse(sdk.sessionLock.isLocked())
    }

    @Test
    fun anEnrolledUsersStartShowsThePinLoginOverTheLockedOverview() {
        StartHarness.enrollUser(server)
        // The app leaves the foreground after enrolling (the process's stop locks the session), as before any new start.
        StartHarness.runFor(1000)
        assertTrue(sdk.sessionLock.isLocked())
        val route = StartHarness.runUntilFinished(StartHarness.launch())
        // The host gives the activities started last first: the PIN login over the overview.
        assertEquals(listOf(AuthActivity::class.java.name, MainActivity3::class.java.name), route.map { it.component!!.className })
        val overview = Robolectric.buildActivity(MainActivity3::class.java, route[1]).setup().get()
        assertFalse(overview.binding.root.isClickable)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, route[0]).setup().get()
        StartHarness.runFor(1000)
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        assertFalse(sdk.sessionLock.isLocked())
        // Without the location permission the login opens the location screen; the host's answer (refused) starts
        // the app again, and the route opens the overview, unlocked.
        val again = StartHarness.answerLocation(grant = false)
        assertEquals(listOf(MainActivity3::class.java.name), again.map { it.component!!.className })
        assertTrue(Robolectric.buildActivity(MainActivity3::class.java, again[0]).setup().get().binding.root.isClickable)
    }

    @Test
    fun aWrongPinCountsDownAndTheServersCooldownLocksTheKeypadUntilItEnds() {
        server.setMaxPinAttempts(5)
        server.setPinCooldownSeconds(3)
        val auth = StartHarness.pinLogin(server)
        StartHarness.typePin(auth, "1234")
        val fourLeft = auth.resources.getQuantityString(R.plurals.pin_invalid_attempts_left, 4, 4)
        assertTrue(StartHarness.runUntil { auth.pinMessage() == fourLeft })

        // "The app is blocked for %s.", with the time left
        val blocked = auth.getString(R.string.pin_app_blocked, "").dropLast(1)
        assertTrue(StartHarness.runUntil { auth.pinMessage().startsWith(blocked) })
        StartHarness.typePin(auth, "7391")
        assertTrue(auth.pinMessage().startsWith(blocked))
        assertTrue(sdk.sessionLock.isLocked())

        assertTrue(StartHarness.runUntil { auth.pinMessage() == auth.getString(R.string.pin_code) })
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        assertFalse(sdk.sessionLock.isLocked())
    }
}
