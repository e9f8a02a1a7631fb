package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.SplashActivity
import com.lorbelio.danskeid.feature.splash.StartHarness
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
 * Jobs 5 and 6 through the screens, from the splash's route for a device that is not enrolled: the country,
 * the bank login (its redirect handed to the web screen's client, as the bank's page would), enroll/init, the
 * agreement list and enroll/confirm, then the PIN screen (job 7), after which the next start routes to the overview.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnrollmentFlowTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private fun <A : Activity> started(type: Class<A>): Intent {
        var intent: Intent? = null
        StartHarness.runUntil { intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; intent != null }
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    private fun <A : Activity> next(type: Class<A>): A = Robolectric.buildActivity(type, started(type)).setup().get()

    /** The splash's route, a country chosen on the country screen, and its continue: the bank-login screen. */
    private fun toBankLogin(): Pair<EnrollmentActivity, FragmentActivity> {
        val route = StartHarness.runUntilFinished(StartHarness.launch())
        val enrollment = Robolectric.buildActivity(EnrollmentActivity::class.java, route.single()).setup().get()
        // The clicks' debounce measures from the device's boot, which a real device has long passed.
        StartHarness.runFor(1000)
        val root = enrollment.window.decorView
        root.findViewById<View>(R.id.countryLayout).performClick()
        StartHarness.runFor(300)
        val countries = enrollment.supportFragmentManager.findFragmentByTag(CountryDialog.dialogTag()) as CountryDialog
        val list = (countries.dialog as AlertDialog).listView
        list.performItemClick(list, 1, 1)
        StartHarness.runFor(300)
        root.findViewById<View>(R.id.continueBtn).performClick()
        val web = next(FragmentHostActivity2::class.java)
        StartHarness.runUntil { shadowOf(web.webView).lastLoadedUrl != null }
        return enrollment to web
    }

    private val FragmentActivity.webView get() = window.decorView.findViewById<WebView>(R.id.webView)

    /** Hands the bank page's redirect to the web screen's client, as the page would. */
    private fun FragmentActivity.redirect(url: String): Boolean {
        val taken = shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, url)
        StartHarness.runFor(1500)
        return taken
    }

    @Test
    fun aNewDeviceEnrollsWithTheChosenAgreement() {
        server.addUser("user-1", "Private", "logon-1", "Business", "logon-2")
        val (_, web) = toBankLogin()
        val login = shadowOf(web.webView).lastLoadedUrl
        assertTrue(web.redirect(server.loginRedirect(login, "user-1")))

        val agreements = next(EnrollmentNavigator::class.java)
        StartHarness.runFor(500)
        val rows = agreements.window.decorView.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(listOf("Private", "Business"), (0 until rows.childCount).map { (rows.getChildAt(it) as TextView).text.toString() })
        rows.getChildAt(1).performClick()
        StartHarness.runFor(300)
        assertTrue(rows.getChildAt(1).isSelected)
        agreements.window.decorView.findViewById<View>(R.id.continueBtn).performClick()
        val pin = next(MainActivity::class.java)
        val device = server.devices().single()
        assertEquals("user-1" to "logon-2", device.userId() to device.logonId())

        // The PIN screen that enrollment ends on (job 7): the PIN typed and typed again.
        StartHarness.typePin(pin, "7391")
        StartHarness.typePin(pin, "7391")
        assertTrue(StartHarness.runUntil { pin.isFinishing })
        started(SplashActivity::class.java)
        val nextStart = StartHarness.runUntilFinished(StartHarness.launch())
        assertEquals(listOf(MainActivity3::class.java.name), nextStart.map { it.component!!.className })
        assertEquals(device.serialNumber(), server.sessions().last().serialNumber())
    }

    @Test
    fun continuingWithoutAnAgreementAsksForOne() {
        server.addUser("user-1", "Private", "logon-1")
        val (_, web) = toBankLogin()
        web.redirect(server.loginRedirect(shadowOf(web.webView).lastLoadedUrl, "user-1"))
        val agreements = next(EnrollmentNavigator::class.java)
        agreements.window.decorView.findViewById<View>(R.id.continueBtn).performClick()
        StartHarness.runFor(500)
        assertTrue(StartHarness.dialogTexts(agreements).contains(agreements.getString(R.string.ftn_no_agreement_selected)))
        assertTrue(server.devices().isEmpty())
    }

    @Test
    fun anEmptyAgreementListEndsOnTheNoAgreementMessage() {
        server.addUser("user-1")
        val (enrollment, web) = toBankLogin()
        web.redirect(server.loginRedirect(shadowOf(web.webView).lastLoadedUrl, "user-1"))
        assertTrue(StartHarness.runUntil { web.isFinishing })
        val result = shadowOf(web).resultCode
        assertEquals(420, result)
        shadowOf(enrollment).receiveResult(Intent(enrollment, FragmentHostActivity2::class.java), result, null)
        StartHarness.runFor(500)
        assertTrue(StartHarness.dialogTexts(enrollment).contains(enrollment.getString(R.string.ftn_no_agreement)))
    }

    @Test
    fun onlyTheExpectedRedirectIsTakenAndARefusedOneShowsTheErrorDialog() {
        server.addUser("user-1", "Private", "logon-1")
        val (_, web) = toBankLogin()
        val login = shadowOf(web.webView).lastLoadedUrl
        assertFalse(web.redirect("https://elsewhere.example.invalid/done?code=1"))
        assertTrue(StartHarness.dialogTexts(web).isEmpty())

        val redirect = server.loginRedirect(login, "user-1")
        assertTrue(web.redirect(redirect.replace(Regex("=[^=&]*$"), "=unknown")))
        assertTrue(StartHarness.runUntil { StartHarness.dialogTexts(web).contains(web.getString(R.string.general_try_again)) })
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
    }
}
