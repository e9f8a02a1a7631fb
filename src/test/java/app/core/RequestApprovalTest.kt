package app.core

import android.view.View
import android.widget.TextView
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import com.lorbelio.danskeid.sdk.main.OceanSdk
import app.stub.backend.BackendSettings
import app.stub.backend.PendingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.util.Date

/**
 * Jobs 11 and 12 through the screens: an enrolled user's start with a request pending at the server shows it on
 * the overview; the approve control signs a fresh challenge that devices/validate checks, and the cancel button's
 * question cancels the request at the server; an approval answered with the deactivation code deactivates the app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestApprovalTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    /** The start for an enrolled user with [request] pending at the server: the overview. */
    private fun overview(request: PendingRequest, setUp: () -> Unit = {}): MainActivity3 {
        controller = StartHarness.overview(server) {
            setUp()
            server.addPendingRequest(request)
        }
        assertTrue(StartHarness.runUntil { controller.get().shows(OtpApprovalFragment.getTag()) })
        return controller.get()
    }

    private lateinit var controller: ActivityController<MainActivity3>

    private fun MainActivity3.text(id: Int) = window.decorView.findViewById<TextView>(id).text.toString()

    private fun MainActivity3.shows(tag: String?) = supportFragmentManager.findFragmentByTag(tag)?.view?.isAttachedToWindow == true

    /** The approve control: from API 33 on the app lets a tap on it approve instead of the slide. */
    private fun MainActivity3.approve() {
        window.decorView.findViewById<View>(R.id.approveButton).performClick()
    }

    @Test
    fun approvingSignsAChallengeTheServerAcceptsAndShowsTheSuccessScreen() {
        val request = PendingRequest("user-1", "Title X", "Line 1", "Success title")
        val overview = overview(request)
        assertEquals("Title X", overview.text(R.id.titleText))
        assertEquals("Line 1", overview.text(R.id.line1Text))

        overview.approve()
        assertTrue(StartHarness.runUntil { overview.shows(OtpSuccessFragment.className) })
        assertEquals(PendingRequest.Status.APPROVED, server.request(request.id()).status())
        assertEquals(server.devices().single().serialNumber(), server.request(request.id()).approvedBy())
        assertEquals("Success title", overview.text(R.id.titleTxt))
    }

    @Test
    fun rejectingAsksFirstThenCancelsTheRequestAtTheServerAndGoesHome() {
        val request = PendingRequest("user-1", "Title Y", "Line 1", "Success title")
        val overview = overview(request)
        overview.window.decorView.findViewById<View>(R.id.cancelButton).performClick()
        StartHarness.runFor(500)
        assertEquals(listOf(overview.getString(R.string.request_cancel_description)), StartHarness.dialogTexts(overview).take(1))

        StartHarness.pressDialogButton(overview, overview.getString(R.string.general_yes))
        assertTrue(StartHarness.runUntil { overview.shows(OtpHomeFragment.TAG) })
        assertEquals(PendingRequest.Status.CANCELLED, server.request(request.id()).status())
    }

    @Test
    fun approvingARequestTheServerNoLongerHoldsShowsTheFailedRequestDialogWhoseOkGoesBackToTheOverview() {
        val request = PendingRequest("user-1", "Title Z", "Line 1", "Success title")
        val overview = overview(request)
        // Cancelled elsewhere (another of the user's channels) while the overview shows it.
        val sdk = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null)
        assertTrue(sdk.appRequests.cancelOTPRequest(request.id()).blockingGet().isSuccessful())

        overview.approve()
        assertTrue(StartHarness.runUntil { StartHarness.dialogTexts(overview).isNotEmpty() })
        assertEquals(overview.getString(R.string.dialog_general_error), StartHarness.dialogTexts(overview).first())
        assertEquals(PendingRequest.Status.CANCELLED, server.request(request.id()).status())
        assertTrue(overview.shows(OtpApprovalFragment.getTag()))

        // Its OK leaves the request, never through the success screen.
        StartHarness.pressDialogButton(overview, overview.getString(R.string.general_ok))
        assertNull(overview.supportFragmentManager.findFragmentByTag(OtpSuccessFragment.className))
        assertTrue(StartHarness.runUntil { overview.shows(OtpHomeFragment.TAG) })
    }

    @Test
    fun aRequestLeftOpenWhileTheAppWasAwayCountsAsExpiredWhenItComesBackAndIsFetchedAnew() {
        val request = PendingRequest("user-1", "Title E", "Line 1", "Success title")
        val overview = overview(request)
        controller.pause().stop()
        StartHarness.runFor(1000)
        controller.restart().resume()
        StartHarness.runFor(500)
        assertEquals(listOf(overview.getString(R.string.request_invalid)), StartHarness.dialogTexts(overview).take(1))

        // Its OK goes home, whose fetch finds the request still pending at the server and shows it anew.
        val expired = overview.supportFragmentManager.findFragmentByTag(OtpApprovalFragment.getTag())
        StartHarness.pressDialogButton(overview, overview.getString(R.string.general_ok))
        assertTrue(StartHarness.runUntil {
            overview.shows(OtpApprovalFragment.getTag()) &&
                overview.supportFragmentManager.findFragmentByTag(OtpApprovalFragment.getTag()) !== expired
        })
        assertEquals("Title E", overview.text(R.id.titleText))
        assertEquals(PendingRequest.Status.PENDING, server.request(request.id()).status())
    }

    @Test
    fun approvingOnADeviceTheServerRemovedAnswersTheDeactivationCodeAndTheAppDeactivates() {
        val request = PendingRequest("user-1", "Title D", "Line 1", "Success title")
        val overview = overview(request)
        val sdk = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null)
        assertTrue(sdk.preferences.isAppEnrolled().blockingGet())
        // Removed by the bank on its own side: the approval's challenge call is answered 401.
        server.removeDevice(server.devices().single().serialNumber())

        overview.approve()
        assertTrue(StartHarness.runUntil { overview.isFinishing })
        assertFalse(sdk.preferences.isAppEnrolled().blockingGet())
        assertEquals(PendingRequest.Status.PENDING, server.request(request.id()).status())
    }

    /** Job 17's prompt, which the success screen opens once the approvals reach the settings' count. */
    @Test
    fun theSuccessScreenAsksForFeedbackOnceTheApprovalsReachTheSettingsCountAndItsNoKeepsItAway() {
        val preferences = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null).preferences
        val first = PendingRequest("user-1", "Title 1", "Line 1", "Success title")
        val overview = overview(first) {
            // The market that the country screen stores; this one the language table maps to itself.
            GlobalContext.get().get<BlacklistSettings>(BlacklistSettings::class, null, null).setUserId(StringTable.lookup(16801))
            server.setSettings(BackendSettings(2, 0, 100, Date(), 3))
            // A user who was asked before and answered "not now".
            preferences.setLastUserFeedbackDialogDate()
        }
        val prompt = overview.getString(R.string.enjoying_danske_id)

        overview.approve()
        assertTrue(StartHarness.runUntil { overview.shows(OtpSuccessFragment.className) })
        assertTrue(prompt !in StartHarness.dialogTexts(overview))

        // The overview asks for the next request a while after the success screen.
        val second = PendingRequest("user-1", "Title 2", "Line 1", "Success title")
        server.addPendingRequest(second)
        assertTrue(StartHarness.runUntil { overview.shows(OtpApprovalFragment.getTag()) })
        overview.approve()
        assertTrue(StartHarness.runUntil { overview.shows(OtpSuccessFragment.className) })
        assertEquals(PendingRequest.Status.APPROVED, server.request(second.id()).status())
        assertEquals(
            listOf(prompt, overview.getString(R.string.general_no), overview.getString(R.string.general_yes)),
            StartHarness.dialogTexts(overview)
        )

        StartHarness.pressDialogButton(overview, overview.getString(R.string.general_no))
        assertTrue(StartHarness.dialogTexts(overview).isEmpty())
        assertTrue(preferences.shouldNeverShowUserFeedbackDialog())
        assertFalse(overview.flowViewModel.isLoading())
    }
}
