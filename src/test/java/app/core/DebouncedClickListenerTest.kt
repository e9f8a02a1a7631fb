package app.core

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class DebouncedClickListenerTest {

    /** Each test's Application starts the app's container: one at a time. */
    @After
    fun stopContainer() = GlobalContext.stopKoin()

    @Test
    fun dropsClicksWithinTheDelayOnAView() {
        var clicks = 0
        val view = View(RuntimeEnvironment.getApplication())
        view.setOnClickListener(DebouncedClickListener(500) { clicks++ })
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        view.performClick()
        view.performClick()
        assertEquals(1, clicks)
        ShadowSystemClock.advanceBy(Duration.ofMillis(600))
        view.performClick()
        assertEquals(2, clicks)
    }
}
