package app.core

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 18 from the start: the overview's drawer entry, its dialog, DELETE devices, the stored state cleared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeactivationTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun theDrawersDeactivateEntryDeletesTheDeviceAndTheNextStartOnboards() {
        val overview = StartHarness.overview(server).get()
        overview.window.decorView.findViewById<View>(R.id.deactivateTxt).performClick()
        StartHarness.runFor(500)
        val dialog = overview.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        find(dialog.requireView(), overview.getString(R.string.app_deactivation_button))!!.performClick()
        assertTrue(StartHarness.runUntil { overview.isFinishing })

        val device = server.devices().single()
        assertEquals(true to "SETTINGS", device.isDeleted() to device.deleteReason())
        val sdk = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null)
        assertFalse(sdk.preferences.isAppEnrolled().blockingGet())
        val next = StartHarness.runUntilFinished(StartHarness.launch())
        assertEquals(listOf(EnrollmentActivity::class.java.name), next.map { it.component!!.className })
    }
}
