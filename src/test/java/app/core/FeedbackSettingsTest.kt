package app.core

import app.stub.backend.BackendSettings
import com.lorbelio.danskeid.feature.splash.StartHarness
import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.util.Date

/** Job 17: the overview fetches the settings, and the feedback prompt opens by their thresholds. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedbackSettingsTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    @Test
    fun theOverviewFetchesTheSettingsAndThePromptWaitsForTheApprovalsTheyAskFor() {
        StartHarness.enrollUser(server)
        // The market that the country screen stores; this one the language table maps to itself.
        GlobalContext.get().get<BlacklistSettings>(BlacklistSettings::class, null, null).setUserId(StringTable.lookup(16801))
        server.setSettings(BackendSettings(2, 60, 100, Date(), 3))
        val preferences = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null).preferences
        // Not in the prompt's target group yet: the settings' 100 % draws every install into it.
        assertFalse(preferences.isUserFeedbackInTargetPercentage())
        StartHarness.runUntilFinished(StartHarness.launch())
        val overview = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity3::class.java, overview).setup().get()
        StartHarness.runUntil { preferences.getUserFeedbackRequiredInteractions() == 2 }
        // The settings' answer goes on to the overview's presenter.
        StartHarness.runFor(1000)

        assertEquals(1, server.settingsRequests().size)
        assertEquals(2, preferences.getUserFeedbackRequiredInteractions())
        assertEquals(60, preferences.getUserFeedbackDoNotDisturbPeriod())
        assertTrue(preferences.isUserFeedbackInTargetPercentage())
        // One approval counted so far: the prompt waits for the second.
        assertFalse(main.flowViewModel.isLoading())
        preferences.addSuccessfulOTPRequest()
        assertTrue(main.flowViewModel.isLoading())
        // Answered now: not again within the settings' 60 seconds.
        preferences.setLastUserFeedbackDialogDate()
        StartHarness.runFor(1000)
        assertFalse(main.flowViewModel.isLoading())
    }
}
