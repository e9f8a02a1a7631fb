package app.core

import android.content.Intent
import android.net.Uri
import android.view.View
import app.stub.backend.PendingRequest
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.common.controller.deeplink.model.DeepLinkInfo
import com.lorbelio.danskeid.feature.splash.SplashActivity
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * Job 2's first half: a link that the host hands to the app (its VIEW intent, resolved through the manifest's
 * link filters) starts the splash, whose DeepLinkController holds what the link names for the screens after it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeepLinksTest {

    @get:Rule
    val process = StartHarness.Process()

    private val app get() = RuntimeEnvironment.getApplication()

    private fun link(scheme: Int, host: Int, path: String = "", query: String = "") =
        Uri.parse("${app.getString(scheme)}://${app.getString(host)}$path?$query")

    /** The link's VIEW intent, addressed to the activity that the package manager resolves for it (null: none). */
    private fun resolved(uri: Uri): Intent? {
        val view = Intent(Intent.ACTION_VIEW, uri).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val target = app.packageManager.resolveActivity(view, 0) ?: return null
        return view.setClassName(app.packageName, target.activityInfo.name)
    }

    /**
     * The link as the host delivers it: the activity that the package manager resolves, created cold; read as its
     * onCreate keeps it (an open-bank link on a device not enrolled goes on to the URI chooser, which drops it).
     */
    private fun open(uri: Uri): DeepLinkInfo? {
        val view = resolved(uri) ?: return null
        assertEquals(SplashActivity::class.java.name, view.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, view).create()
        return GlobalContext.get().get<DeepLinkController>(DeepLinkController::class, null, null).currentDeepLink()
    }

    @Test
    fun eachLinkFormStartsTheSplashWithWhatItNames() {
        val query = "${StringTable.lookup(2859)}=token-1&${StringTable.lookup(2862)}=7"
        val bank = open(link(R.string.deep_link_scheme, R.string.deep_link_host, "", query))!!
        assertEquals(Destination.MobileBank to 7, bank.destination to bank.requestId)
        assertEquals("token-1", bank.link)
        assertEquals(Destination.MitId, open(link(R.string.deep_link_scheme, R.string.deep_link_host_mitid, "", query))!!.destination)
        val openBank = open(link(R.string.https_scheme, R.string.open_bank_host, "/consent", query))!!.destination
        assertEquals(link(R.string.https_scheme, R.string.open_bank_host, "/consent", query).toString(), (openBank as Destination.OpenBank).url)
        val qr = open(link(R.string.https_scheme, R.string.danske_id_host, app.getString(R.string.qr_path), "${StringTable.lookup(2855)}=handle-1"))!!
        assertEquals("handle-1", qr.extra)
        assertEquals(Destination.QRSwitch::class.java, qr.destination.javaClass)
    }

    @Test
    fun aLinkOfAnotherHostIsNotTheAppsAndOneWithoutItsTokenIsIgnored() {
        assertNull(open(Uri.parse("https://elsewhere.example.invalid/x?a=1")))
        assertNull(open(link(R.string.deep_link_scheme, R.string.deep_link_host, "", "other=1")))
    }

    /**
     * Job 24's return: the bank app's link names a pending request and the address to go back to; from a cold
     * start, the PIN login, the overview with the request, the approval, then the calling app.
     */
    @Test
    fun aBankAppLinkGoesBackToTheCallerOnceItsRequestIsApproved() {
        StartHarness.enrollUser(process.server)
        StartHarness.runFor(1000)
        val request = PendingRequest("user-1", "Title X", "Line 1", "Success title")
        process.server.addPendingRequest(request)
        val back = "https://caller.example.invalid/back"
        val view = resolved(link(R.string.deep_link_scheme, R.string.deep_link_host, "",
            "${StringTable.lookup(2859)}=${Uri.encode(back)}&${StringTable.lookup(2862)}=${request.id()}"))!!
        val route = StartHarness.runUntilFinished(StartHarness.launch(view))
        val overview = Robolectric.buildActivity(MainActivity3::class.java, route[1]).setup().get()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, route[0]).setup().get()
        StartHarness.runFor(1000)
        StartHarness.typePin(auth, "7391")
        // The PIN screen covers the overview until the login has unlocked the session.
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        assertTrue(StartHarness.runUntil { overview.supportFragmentManager.findFragmentByTag(OtpApprovalFragment.getTag())?.view?.isAttachedToWindow == true })
        // The approve control takes clicks a moment after it shows (its debounced listener).
        StartHarness.runFor(1000)
        overview.window.decorView.findViewById<View>(R.id.approveButton).performClick()
        val toCaller = StartHarness.runUntil { generateSequence { shadowOf(app).nextStartedActivity }.any { it.data == Uri.parse(back) } }
        assertTrue(toCaller)
    }
}
