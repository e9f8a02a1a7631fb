package app.core

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.biometric.BiometricPrompt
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import java.security.KeyStore
import java.util.concurrent.TimeUnit

/**
 * Jobs 9 and 10 through the screens: an enrolled user turns biometric logon on in the overview's settings (the
 * setup screen's prompt wraps the key under a keystore key), and then logs in by the prompt; the
 * PIN login of an install whose stored security version is older migrates the key away and turns the logon off.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BiometricLogonTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private val sdk get() = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null)

    private fun deviceKeys() = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.aliases().toList()

    private fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** An enrolled user's overview, with its settings screen open. */
    private fun toSettings(): ActivityController<MainActivity3> {
        val overview = StartHarness.overview(server)
        overview.get().findViewById<TextView>(R.id.settingsTxt).performClick()
        StartHarness.runFor(1000)
        return overview
    }

    /**
     * The settings toggle turned on: the setup screen over the overview, its button, and the sensor recognises the
     * finger; the finished setup screen ends as the host ends it, and the overview is in front again.
     */
    private fun turnOn(overview: ActivityController<MainActivity3>): BiometricActivity {
        val toggle = overview.get().findViewById<SwitchCompat>(R.id.biometricSwitch)
        assertEquals(overview.get().getString(R.string.biometrics_logon_title), toggle.text.toString())
        toggle.performClick()
        val setup = nextStarted()!!
        assertEquals(BiometricActivity::class.java.name, setup.component!!.className)
        overview.pause()
        val controller = Robolectric.buildActivity(BiometricActivity::class.java, setup).setup()
        overview.stop()
        val biometric = controller.get()
        StartHarness.runFor(1000)
        biometric.findViewById<TextView>(R.id.btnAuthenticate).performClick()
        StartHarness.runFor(1000)
        StartHarness.Sensor.recognise(biometric)
        if (StartHarness.runUntil { biometric.isFinishing }) {
            controller.pause()
            overview.restart().resume()
            controller.stop().destroy()
            StartHarness.runFor(1000)
        }
        return biometric
    }

    /** The app to the background and back: the login screen that the lifecycle's prompt opens. */
    private fun toLogin(overview: ActivityController<MainActivity3>): AuthActivity {
        overview.pause().stop()
        StartHarness.runFor(1000)
        overview.restart().resume()
        val login = nextStarted()!!
        assertEquals(AuthActivity::class.java.name, login.component!!.className)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, login).setup().get()
        StartHarness.runFor(1000)
        return auth
    }

    private fun Activity.pressBiometrics() {
        findViewById<View>(R.id.btn_biometrics).performClick()
        StartHarness.runFor(1000)
    }

    @Test
    fun turningBiometricLogonOnInSettingsWrapsTheKeyBehindThePrompt() {
        val overview = toSettings()
        val biometric = turnOn(overview)
        assertTrue(biometric.isFinishing)
        assertTrue(sdk.preferences.isUseBiometrics())
        assertEquals(1, deviceKeys().size)
    }

    @Test
    fun theRecognisedFingerLogsInAndOpensTheHomeScreen() {
        val overview = toSettings()
        turnOn(overview)
        val auth = toLogin(overview)
        auth.pressBiometrics()
        StartHarness.Sensor.recognise(auth)
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        assertFalse(sdk.sessionLock.isLocked())
        assertEquals(HostActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    private fun Activity.pinMessage() = findViewById<TextView>(R.id.pinMessage).text.toString()

    @Test
    fun aRejectedFingerWarnsAndACancelledPromptLeavesThePinLogin() {
        val overview = toSettings()
        turnOn(overview)
        val auth = toLogin(overview)
        auth.pressBiometrics()
        StartHarness.Sensor.reject()
        assertEquals(auth.getString(R.string.biometrics_invalid), auth.pinMessage())

        StartHarness.Sensor.error(BiometricPrompt.ERROR_CANCELED)
        assertTrue(sdk.sessionLock.isLocked())
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { !sdk.sessionLock.isLocked() })
        assertTrue(StartHarness.runUntil { auth.isFinishing })
    }

    @Test
    fun aLockedOutSensorShowsTheLockoutCountdown() {
        val overview = toSettings()
        turnOn(overview)
        val auth = toLogin(overview)
        auth.pressBiometrics()
        StartHarness.Sensor.error(BiometricPrompt.ERROR_LOCKOUT)

        val countdown = (25..30).map { auth.getString(R.string.fingerprint_lockout, it.toString(), FeedbackHelper.formatDuration(auth.resources, it.toLong(), TimeUnit.SECONDS)) }
        assertTrue(StartHarness.runUntil { StartHarness.dialogTexts(auth).any { it in countdown } })
        assertTrue(sdk.sessionLock.isLocked())
    }

    @Test
    fun turningItOffRemovesTheKeyAndThePinStillLogsIn() {
        val overview = toSettings()
        turnOn(overview)
        val toggle = overview.get().findViewById<SwitchCompat>(R.id.biometricSwitch)
        assertTrue(toggle.isChecked)
        toggle.performClick()
        StartHarness.runFor(1000)
        assertFalse(sdk.preferences.isUseBiometrics())
        assertEquals(emptyList<String>(), deviceKeys())

        val auth = toLogin(overview)
        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { !sdk.sessionLock.isLocked() })
        assertTrue(StartHarness.runUntil { auth.isFinishing })
    }

    @Test
    fun anOlderInstallsBiometricKeyIsMigratedAwayAtThePinLogin() {
        val overview = toSettings()
        turnOn(overview)
        // The security version that an install from before the key's encryption stored.
        sdk.getKoin().get<SessionStore>(SessionStore::class, null, null).setIntG(SecurityVersion.DEK_ENCRYPTION.level - 1)
        val auth = toLogin(overview)
        assertFalse(sdk.preferences.isUseBiometrics())
        assertEquals(emptyList<String>(), deviceKeys())
        assertEquals(View.INVISIBLE, auth.findViewById<View>(R.id.btn_biometrics).visibility)
    }
}
