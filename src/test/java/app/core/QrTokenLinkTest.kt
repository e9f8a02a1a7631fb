package app.core

import android.content.Intent
import android.net.Uri
import android.view.View
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.SplashActivity
import com.lorbelio.danskeid.feature.splash.StartHarness
import app.stub.backend.PendingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
 * Job 14 from the link: the bank's page opens the QR-switch link with its app-switch token; the start goes to the
 * overview, which finds the pending QR request and, with the link's token, shows the approval screen; approving
 * sends the token to devices/qr/token/verify and then, signed, to devices/qr/token/validate.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class QrTokenLinkTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    /** The QR-switch link as the host hands it to the activity whose filter takes it. */
    private fun linkIntent(token: String): Intent {
        val app = RuntimeEnvironment.getApplication()
        val link = Uri.parse("https://id.example.invalid/qr?" + efjll.eyijj(2855) + "=" + token)
        val probe = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(probe, 0).single().activityInfo
        return Intent(probe).setClassName(info.packageName, info.name)
    }

    /** An enrolled user's start from the link, to the overview's approval screen for the QR request; approved there. */
    private fun approveFromLink(token: String): MainActivity3 {
        val route = StartHarness.runUntilFinished(StartHarness.launch(linkIntent(token)))
        val overview = Robolectric.buildActivity(MainActivity3::class.java, route.single()).setup().get()
        StartHarness.runFor(1000)
        assertTrue(StartHarness.runUntil { overview.supportFragmentManager.findFragmentByTag(OtpApprovalFragment.getTag()) != null })
        overview.findViewById<View>(R.id.approveButton).performClick()
        return overview
    }

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /**
     * After the PIN [auth] takes, the location screen (the permission not given) with the host's answer ([grant]),
     * and the app's start again: the overview it opens shows the approval screen of the link's request.
     */
    private fun pinThenLocationShowsTheApproval(auth: AuthActivity, grant: Boolean) {
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        val again = StartHarness.answerLocation(grant)
        val overview = Robolectric.buildActivity(MainActivity3::class.java, again.single()).setup().get()
        assertTrue(StartHarness.runUntil { overview.supportFragmentManager.findFragmentByTag(OtpApprovalFragment.getTag()) != null })
        assertNull(overview.supportFragmentManager.findFragmentByTag(ScanFragment.TAG))
    }

    @Test
    fun theLinksTokenIsVerifiedAndValidatedAndTheRequestApproved() {
        StartHarness.enrollUser(server)
        val id = server.addQrTokenRequest(PendingRequest("user-1", "Title", "Line 1", "Done"))
        val overview = approveFromLink(server.request(id).appSwitchToken())
        assertTrue(StartHarness.runUntil { server.request(id).status() == PendingRequest.Status.APPROVED })
        assertEquals(server.devices().single().serialNumber(), server.request(id).approvedBy())
        assertTrue(StartHarness.runUntil { overview.supportFragmentManager.findFragmentByTag(OtpHomeFragment.TAG) != null })
    }

    @Test
    fun aTokenTheServerDoesNotKnowShowsTheRequestFailedAndApprovesNothing() {
        StartHarness.enrollUser(server)
        val id = server.addQrTokenRequest(PendingRequest("user-1", "Title", "Line 1", "Done"))
        val overview = approveFromLink("not-the-token")
        assertTrue(StartHarness.runUntil { overview.getString(R.string.dialog_general_error) in StartHarness.dialogTexts(overview) })
        assertEquals(PendingRequest.Status.PENDING, server.request(id).status())
        assertFalse(server.request(id).isVerified())
    }

    /** A start with the link while the session is locked: the PIN login, and the location screen after it, refused. */
    @Test
    fun theLinkLeadsToItsApprovalScreenAfterThePinAndTheLocationScreen() {
        StartHarness.enrollUser(server)
        // The app leaves the foreground after enrolling (the process's stop locks the session).
        StartHarness.runFor(1000)
        val id = server.addQrTokenRequest(PendingRequest("user-1", "Title", "Line 1", "Done"))
        val route = StartHarness.runUntilFinished(StartHarness.launch(linkIntent(server.request(id).appSwitchToken())))
        assertEquals(listOf(AuthActivity::class.java.name, MainActivity3::class.java.name), route.map { it.component!!.className })
        Robolectric.buildActivity(MainActivity3::class.java, route[1]).setup()
        val auth = Robolectric.buildActivity(AuthActivity::class.java, route[0]).setup().get()
        StartHarness.runFor(1000)
        pinThenLocationShowsTheApproval(auth, grant = false)
    }

    /** The link while the PIN login shows: no second login over it; the link goes on after that one (location granted). */
    @Test
    fun aLinkWhileThePinLoginShowsGoesOnAfterThatLogin() {
        val auth = StartHarness.pinLogin(server)
        val id = server.addQrTokenRequest(PendingRequest("user-1", "Title", "Line 1", "Done"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, linkIntent(server.request(id).appSwitchToken()))
        shadowOf(splash.get()).setIsTaskRoot(false)
        // An activity that finishes in onCreate goes straight to its destruction.
        splash.create().destroy()
        assertNull(nextStarted())
        pinThenLocationShowsTheApproval(auth, grant = true)
    }
}
