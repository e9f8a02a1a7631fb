package app.core

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.TextView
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

/** Job 16 from the start: the splash fetches the listed apps, looks each up, and blocks on one that is installed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BlacklistedAppsTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private val listed = "com.example.listed"

    private fun install() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = listed
            applicationInfo = ApplicationInfo().apply { packageName = listed; nonLocalizedLabel = "Listed app" }
        })
    }

    /** One start: the first screen that the splash starts. */
    private fun start(): Intent {
        StartHarness.launch()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        repeat(50) {
            generateSequence { app.nextStartedActivity }.firstOrNull { it.component != null }?.let { return it }
            StartHarness.runFor(160)
        }
        throw AssertionError("the splash started nothing")
    }

    @Test
    fun anInstalledListedAppOpensTheBlockScreenAndIsReported() {
        server.setForbiddenApps(mapOf(listed to -1))
        install()
        val started = start()
        assertEquals(BlockedActivity::class.java.name, started.component!!.className)
        assertEquals(listed, server.forbiddenAppReports().single().get("id").asString)

        val block = Robolectric.buildActivity(BlockedActivity::class.java, started).setup().get()
        val text = block.window.decorView.findViewById<TextView>(R.id.descriptionTxt).text.toString()
        assertEquals(block.getString(R.string.blacklist_description, "Listed app"), text)
    }

    @Test
    fun theBlockScreenShowsUpToItsCountAndNotForAnAppThatIsNotInstalled() {
        server.setForbiddenApps(mapOf(listed to 1))
        assertEquals(EnrollmentActivity::class.java.name, start().component!!.className)
        install()
        assertEquals(BlockedActivity::class.java.name, start().component!!.className)
        assertEquals(BlockedActivity::class.java.name, start().component!!.className)
        assertEquals(EnrollmentActivity::class.java.name, start().component!!.className)
        assertEquals(2, server.forbiddenAppReports().size)
    }
}
