package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EnrollmentFlowTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private fun <A : Activity> next(type: Class<A>): A {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        println("NEXT " + intent)
        assertEquals(type.name, intent.component!!.className)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    @Test
    fun enrollsThroughTheScreens() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        server.addUser("user-1", "Private", "logon-1", "Business", "logon-2")
        val startedList = StartHarness.runUntilFinished(StartHarness.launch())
        val enrollment = Robolectric.buildActivity(EnrollmentActivity::class.java, startedList.single()).setup().get()
        StartHarness.runFor(500)
        val root = enrollment.window.decorView
        root.findViewById<View>(R.id.countryLayout).performClick()
        StartHarness.runFor(500)
        val dialog = enrollment.supportFragmentManager.findFragmentByTag(CountryDialog.dialogTag()) as CountryDialog
        val list = (dialog.dialog as androidx.appcompat.app.AlertDialog).listView
        list.performItemClick(list, 1, 1)
        StartHarness.runFor(500)
        root.findViewById<View>(R.id.continueBtn).performClick()
        StartHarness.runFor(500)
        val web = next(FragmentHostActivity2::class.java)
        StartHarness.runFor(2000)
        val webView = web.window.decorView.findViewById<WebView>(R.id.webView)
        val url = shadowOf(webView).lastLoadedUrl
        println("URL " + url + " frags " + web.supportFragmentManager.fragments + " vis " + webView.visibility)
        val redirect = server.loginRedirect(url, "user-1")
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, redirect)
        StartHarness.runFor(2000)
        val agreements = next(EnrollmentNavigator::class.java)
        StartHarness.runFor(1000)
        val recycler = agreements.window.decorView.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
        println("ITEMS " + recycler.childCount)
        recycler.getChildAt(1).performClick()
        StartHarness.runFor(500)
        agreements.window.decorView.findViewById<View>(R.id.continueBtn).performClick()
        StartHarness.runFor(2000)
        val pin = next(MainActivity::class.java)
        println("DEVICES " + server.devices().map { it.logonId() })
        println("DONE")
    }
}
