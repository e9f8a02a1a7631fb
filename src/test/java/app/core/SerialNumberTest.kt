package app.core

import android.widget.TextView
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 20: the about screen, opened from the overview's drawer, shows the serial number that enrollment stored. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SerialNumberTest {

    @get:Rule
    val process = StartHarness.Process()

    @Test
    fun theAboutScreenShowsTheSerialNumberTheServerGave() {
        val overview = StartHarness.overview(process.server).get()

        overview.binding.aboutDanskeAppTxt.performClick()
        StartHarness.runFor(1000)
        val serial = overview.window.decorView.findViewById<TextView>(R.id.serialNumberTxt).text.toString()
        assertEquals(process.server.devices().single().serialNumber(), serial)
    }
}
