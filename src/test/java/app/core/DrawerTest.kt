package app.core

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job 23 through the screens: an enrolled user's start goes to the overview (MainActivity3), whose drawer opens
 * from its toggle and shows each entry's screen: the pending request, how it works, about, settings, privacy.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerTest {

    @get:Rule
    val process = StartHarness.Process()

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun overview(): MainActivity3 {
        return StartHarness.overview(process.server).get()
    }

    private val MainActivity3.drawer get() = findViewById<DrawerLayout>(R.id.drawerLayout)

    /** A click on the view, and a second of the device's frames, in which the drawer slides (it moves as it is drawn). */
    private fun MainActivity3.click(id: Int) {
        findViewById<View>(id).performClick()
        frames()
    }

    private fun MainActivity3.frames() {
        val frame = Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))
        repeat(60) {
            StartHarness.runFor(16)
            window.decorView.draw(frame)
        }
    }

    /** The toggle opens the drawer, the entry is chosen, and the drawer is closed again. */
    private fun MainActivity3.choose(entry: Int) {
        click(R.id.sidebarToggleImg)
        assertTrue(drawer.isDrawerOpen(GravityCompat.START))
        click(entry)
        assertFalse(drawer.isDrawerOpen(GravityCompat.START))
    }

    private fun MainActivity3.shown(tag: String) = supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!.tag == tag

    @Test
    fun eachDrawerEntryOpensItsScreen() {
        val overview = overview()
        assertTrue(overview.shown(OtpHomeFragment.TAG))

        overview.choose(R.id.aboutDanskeAppTxt)
        assertTrue(overview.shown(HomeFragment.TAG))
        assertEquals(BuildInfo.versionName, overview.findViewById<TextView>(R.id.versionTxt).text.toString())
        // Chosen again, the about screen on show stays as it is.
        val about = overview.supportFragmentManager.findFragmentByTag(HomeFragment.TAG)
        overview.choose(R.id.aboutDanskeAppTxt)
        assertSame(about, overview.supportFragmentManager.findFragmentById(R.id.fragmentContainer))

        overview.choose(R.id.settingsTxt)
        assertTrue(overview.shown(BiometricLogonFragment.tag()))

        overview.choose(R.id.pendingRequestTxt)
        assertTrue(overview.shown(OtpHomeFragment.TAG))

        overview.choose(R.id.howItWorksTxt)
        assertEquals(MainActivity4::class.java.name, nextStarted()!!.component!!.className)

        overview.choose(R.id.privacyTxt)
        assertTrue(overview.shown(OtpHomeFragment.TAG))
    }

    @Test
    fun backClosesAnOpenDrawerBeforeItLeavesTheOverview() {
        val overview = overview()
        overview.click(R.id.sidebarToggleImg)
        overview.onBackPressed()
        overview.frames()
        assertFalse(overview.drawer.isDrawerOpen(GravityCompat.START))
        assertFalse(overview.isFinishing)

        overview.onBackPressed()
        assertTrue(overview.isFinishing)
    }
}
