package app.core

import android.content.Intent
import android.net.Uri
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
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
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/**
 * Job 15 from the link: while the PIN login shows, the calling app opens an open-bank link with the address to
 * return to (on the link's host); the link's splash (not its task's root) keeps the link and finishes; the PIN opens
 * the CMA challenge screen, which fetches ob/urls from the stand-in and loads the link's page in its web view; the run
 * plays what the provider's server does with the pages the web view loads (a redirect to the challenge, then one back
 * to the address), and the app signs the challenge into the validation URL's parameters and hands the redirect back to
 * the calling app.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CmaChallengeTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private val app get() = RuntimeEnvironment.getApplication()

    private val FragmentActivity.webView get() = window.decorView.findViewById<WebView>(R.id.webView)

    /** The link as the host hands it to the activity whose filter takes it. */
    private fun linkIntent(link: Uri): Intent {
        val probe = Intent(Intent.ACTION_VIEW, link).addCategory(Intent.CATEGORY_BROWSABLE).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(probe, 0).single().activityInfo
        return Intent(probe).setClassName(info.packageName, info.name)
    }

    /** The link into the running app's task. */
    private fun openLink(link: Uri) {
        val splash = Robolectric.buildActivity(SplashActivity::class.java, linkIntent(link))
        shadowOf(splash.get()).setIsTaskRoot(false)
        // An activity that finishes in onCreate goes straight to its destruction.
        splash.create()
        assertTrue(splash.get().isFinishing)
        splash.destroy()
    }

    /**
     * The provider's server answers the page that the web view loads with a redirect to [url]: the web view asks the
     * screen's client, and loads the page unless the client takes it (no page loads under Robolectric).
     */
    private fun CmaChallengeActivity.redirect(url: String): Boolean {
        val client = shadowOf(webView).webViewClient
        val taken = client.shouldOverrideUrlLoading(webView, url)
        if (!taken) client.onPageFinished(webView, url)
        return taken
    }

    private fun mac(secret: String, text: String): String {
        val mac = Mac.getInstance("HmacSHA256")
        mac.init(SecretKeySpec(secret.toByteArray(), "HmacSHA256"))
        return mac.doFinal(text.toByteArray()).joinToString("") { "%02x".format(it) }
    }

    @Test
    fun theChallengeIsSignedIntoTheValidationPageAndTheRedirectGoesBackToTheCaller() {
        val validation = "https://cma.example.invalid/validate"
        server.setCmaUrls(mapOf(StringTable.lookup(20134) to validation))
        val auth = StartHarness.pinLogin(server)
        val host = app.getString(R.string.open_bank_host)
        val back = "https://$host/return"
        val link = Uri.parse("https://$host/consent?${StringTable.lookup(2859)}=${Uri.encode(back)}")
        openLink(link)
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })

        val started = shadowOf(app).nextStartedActivity
        assertEquals(CmaChallengeActivity::class.java.name, started.component!!.className)
        val cma = Robolectric.buildActivity(CmaChallengeActivity::class.java, started).setup().get()
        // The web view loads the link's page, with the screen's fixed parameter.
        assertTrue(StartHarness.runUntil { shadowOf(cma.webView).lastLoadedUrl != null })
        val fixed = link.buildUpon().appendQueryParameter(StringTable.lookup(5893), StringTable.lookup(5894)).build()
        assertEquals(fixed.toString(), shadowOf(cma.webView).lastLoadedUrl)

        // The provider's server redirects it to the challenge.
        assertFalse(cma.redirect("https://$host/${StringTable.lookup(7439)}?${StringTable.lookup(7441)}=challenge-1"))
        assertTrue(StartHarness.runUntil { shadowOf(cma.webView).lastLoadedUrl != fixed.toString() })
        val loaded = Uri.parse(shadowOf(cma.webView).lastLoadedUrl)
        val device = server.devices().single()
        assertEquals(validation, loaded.buildUpon().clearQuery().build().toString())
        assertEquals(mac(device.secret(), "challenge-1"), loaded.getQueryParameter(StringTable.lookup(5902)))
        assertEquals(device.serialNumber(), loaded.getQueryParameter(StringTable.lookup(5903)))

        // The validation page's redirect back to the address, which goes to the calling app.
        assertTrue(cma.redirect("$back?code=1"))
        val toCaller = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to Uri.parse("$back?code=1"), toCaller.action to toCaller.data)
        assertTrue(cma.isFinishing)
        assertNull(GlobalContext.get().get<DeepLinkController>(DeepLinkController::class, null, null).currentDeepLink())
    }

    /** From a cold start: the link's splash hands on to the PIN login (the link held, the session locked), then the challenge. */
    @Test
    fun aColdStartWithTheLinkOpensThePinLoginAndThenTheChallenge() {
        StartHarness.enrollUser(server)
        StartHarness.runFor(1000)
        val link = Uri.parse("https://${app.getString(R.string.open_bank_host)}/consent?${StringTable.lookup(2859)}=${Uri.encode("https://caller.example.invalid/r")}")
        val route = StartHarness.runUntilFinished(StartHarness.launch(linkIntent(link)))
        assertEquals(AuthActivity::class.java.name, route.first().component!!.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, route.first()).setup().get()
        StartHarness.runFor(1000)
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        assertEquals(CmaChallengeActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
