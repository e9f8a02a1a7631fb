package app.core

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Job 24's chooser: an open-bank link that this device cannot take (the app is not enrolled) starts the splash,
 * whose presenter hands the link on as its URI event; the splash offers the link to the other apps that open web
 * pages (a run installs two in the package manager) in the platform's chooser, and finishes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UriChooserTest {

    @get:Rule
    val process = StartHarness.Process()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun installBrowser(packageName: String) {
        val activity = ComponentName(packageName, "$packageName.Browser")
        val pm = shadowOf(app.packageManager)
        pm.addActivityIfNotPresent(activity)
        pm.addIntentFilterForActivity(activity, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_BROWSABLE)
            addDataScheme("http")
            addDataScheme("https")
        })
    }

    /** The open-bank link with [path], as the host hands it to the splash: the link, and the chooser it starts. */
    private fun open(path: String): Pair<Uri, Intent> {
        val link = Uri.parse("https://${app.getString(R.string.open_bank_host)}$path?${StringTable.lookup(2859)}=token-1")
        val probe = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(probe, 0).single().activityInfo
        val splash = StartHarness.launch(Intent(probe).setClassName(info.packageName, info.name))
        // The URI event may come after the splash's route has finished it: wait for both.
        var chooser: Intent? = null
        assertTrue(StartHarness.runUntil {
            chooser = chooser ?: generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_CHOOSER }
            chooser != null && splash.isFinishing
        })
        return link to chooser!!
    }

    @Test
    fun anOpenBankLinkOnADeviceNotEnrolledIsOfferedToTheOtherApps() {
        installBrowser("org.example.browser")
        installBrowser("org.example.other")
        val (link, chooser) = open("/consent")

        val offered = listOf(chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!) +
            chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)!!.map { it as Intent }
        assertEquals(setOf("org.example.browser", "org.example.other"), offered.map { it.`package` }.toSet())
        offered.forEach { assertEquals(Intent.ACTION_VIEW to link, it.action to it.data) }
        assertNull(GlobalContext.get().get<DeepLinkController>(DeepLinkController::class, null, null).currentDeepLink())
    }

    /** An enrolled device offers a link that names its user (the marker for a user without a stored id). */
    @Test
    fun anEnrolledDeviceOffersTheLinkOfItsUser() {
        StartHarness.enrollUser(process.server)
        installBrowser("org.example.browser")
        val (link, chooser) = open("/" + StringTable.lookup(12256))

        val offered = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("org.example.browser" to link, offered.`package` to offered.data)
    }
}
