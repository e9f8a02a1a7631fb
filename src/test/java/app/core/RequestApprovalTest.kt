package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import com.lorbelio.danskeid.sdk.main.OceanSdk
import app.stub.backend.PendingRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Jobs 11 and 12 through the screens: an enrolled user's start with a request pending at the server shows it on
 * the overview; the approve control signs a fresh challenge that devices/validate checks, and the cancel button's
 * question cancels the request at the server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RequestApprovalTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    /** The start for an enrolled user with [request] pending at the server: the overview. */
    private fun overview(request: PendingRequest): MainActivity3 {
        StartHarness.enrollUser(server)
        server.addPendingRequest(request)
        val route = StartHarness.runUntilFinished(StartHarness.launch())
        val overview = Robolectric.buildActivity(MainActivity3::class.java, route.single()).setup().get()
        StartHarness.runFor(1000)
        return overview
    }

    private fun MainActivity3.text(id: Int) = window.decorView.findViewById<TextView>(id).text.toString()

    private fun MainActivity3.shows(tag: String?) = supportFragmentManager.findFragmentByTag(tag)?.view?.isAttachedToWindow == true

    /** The approve control: from API 33 on the app lets a tap on it approve instead of the slide. */
    private fun MainActivity3.approve() {
        window.decorView.findViewById<View>(R.id.approveButton).performClick()
    }

    /** Presses the button with [text] in the dialog that [activity]'s screens show. */
    private fun pressDialogButton(activity: FragmentActivity, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        val dialogs = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<AlertDialogFragment>()
        dialogs.firstNotNullOf { find(it.requireView()) }.performClick()
    }

    /** Runs the clock, with real time for the app's network, until [done] holds (at most about 10 s). */
    private fun waitUntil(done: () -> Boolean) {
        repeat(50) {
            if (done()) return
            Thread.sleep(100)
            StartHarness.runFor(100)
        }
        assertTrue(done())
    }

    @Test
    fun approvingSignsAChallengeTheServerAcceptsAndShowsTheSuccessScreen() {
        val request = PendingRequest("user-1", "Title X", "Line 1", "Success title")
        val overview = overview(request)
        assertEquals("Title X", overview.text(R.id.titleText))
        assertEquals("Line 1", overview.text(R.id.line1Text))

        overview.approve()
        waitUntil { overview.shows(OtpSuccessFragment.className) }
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

        pressDialogButton(overview, overview.getString(R.string.general_yes))
        waitUntil { overview.shows(OtpHomeFragment.TAG) }
        assertEquals(PendingRequest.Status.CANCELLED, server.request(request.id()).status())
    }

    @Test
    fun approvingARequestTheServerNoLongerHoldsShowsTheFailedRequestDialog() {
        val request = PendingRequest("user-1", "Title Z", "Line 1", "Success title")
        val overview = overview(request)
        // Cancelled elsewhere (another of the user's channels) while the overview shows it.
        val sdk = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null)
        assertTrue(sdk.appRequests.cancelOTPRequest(request.id()).blockingGet().isSuccessful())

        overview.approve()
        waitUntil { StartHarness.dialogTexts(overview).isNotEmpty() }
        assertEquals(overview.getString(R.string.dialog_general_error), StartHarness.dialogTexts(overview).first())
        assertEquals(PendingRequest.Status.CANCELLED, server.request(request.id()).status())
        assertTrue(overview.shows(OtpApprovalFragment.getTag()))
    }
}
