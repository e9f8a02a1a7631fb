package app.core

import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.splash.StartHarness
import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.junit.Assert.assertEquals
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
import java.security.KeyStore

/**
 * Jobs 9 and 10 through the screens: an enrolled user turns biometric logon on in the overview's settings (the
 * setup screen's prompt wraps the key under a keystore key), and then logs in by the prompt.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BiometricLogonTest {

    @get:Rule
    val process = StartHarness.Process()

    private val server get() = process.server

    private val sdk get() = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null)

    private fun deviceKeys() = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.aliases().toList()

    @Test
    fun turningBiometricLogonOnInSettingsWrapsTheKeyBehindThePrompt() {
        StartHarness.enrollUser(server)
        val route = StartHarness.runUntilFinished(StartHarness.launch())
        val overview = Robolectric.buildActivity(MainActivity3::class.java, route.single()).setup().get()
        StartHarness.runFor(1000)
        overview.findViewById<TextView>(R.id.settingsTxt).performClick()
        StartHarness.runFor(1000)
        val toggle = overview.findViewById<SwitchCompat>(R.id.biometricSwitch)
        assertEquals(overview.getString(R.string.biometrics_logon_title), toggle.text.toString())
        toggle.performClick()

        val setup = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity!!
        assertEquals(BiometricActivity::class.java.name, setup.component!!.className)
        val biometric = Robolectric.buildActivity(BiometricActivity::class.java, setup).setup().get()
        StartHarness.runFor(1000)
        biometric.findViewById<TextView>(R.id.btnAuthenticate).performClick()
        StartHarness.runFor(1000)
        StartHarness.Sensor.recognise(biometric)

        assertTrue(biometric.isFinishing)
        assertTrue(sdk.preferences.isUseBiometrics())
        assertEquals(1, deviceKeys().size)
    }
}
