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
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.PBEKeySpec
import javax.crypto.spec.SecretKeySpec

/**
 * Jobs 9 and 10 through the screens: an enrolled user turns biometric logon on in the overview's settings (the
 * setup screen's prompt wraps the key under a keystore key), and then logs in by the prompt; the PIN login of an
 * install whose keys are stored in the older form turns the logon off, moves the keys to the new form and raises the
 * version, after which the logon can be turned on again.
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
    private fun toSettings(overview: ActivityController<MainActivity3> = StartHarness.overview(server)): ActivityController<MainActivity3> {
        overview.get().findViewById<TextView>(R.id.settingsTxt).performClick()
        StartHarness.runFor(1000)
        return overview
    }

    /**
     * The settings toggle turned on: the setup screen over the overview, its button pressed as a finger does, and the
     * sensor recognises the finger; the finished setup screen ends as the host ends it, and the overview is in front
     * again.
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
        StartHarness.tap(biometric, R.id.btnAuthenticate)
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

    private val store get() = sdk.getKoin().get<SessionStore>(SessionStore::class, null, null)

    private fun aes(mode: Int, key: ByteArray, iv: ByteArray, gcm: Boolean) =
        Cipher.getInstance(if (gcm) "AES/GCM/NoPadding" else "AES/CTR/NoPadding").apply {
            init(mode, SecretKeySpec(key, "AES"), if (gcm) GCMParameterSpec(96, iv) else IvParameterSpec(iv))
        }

    private fun randomIv() = ByteArray(12).also { SecureRandom().nextBytes(it) }

    /**
     * What an install from before DEK_ENCRYPTION holds, written with the platform's cipher: the stored key under the
     * DEK and the DEK under the PIN's key (PBKDF2 of the PIN's digest as the key vault writes its text) in GCM, and
     * the older version.
     */
    private fun toOlderForm(pin: String) {
        val digest = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray()).joinToString("") { (it + 256).toString(16).substring(1) }
        val pinKey = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
            .generateSecret(PBEKeySpec(digest.toCharArray(), store.getPinKeySalt().blockingGet(), 10_000, 256)).encoded
        val dek = aes(Cipher.DECRYPT_MODE, pinKey, store.getDekIv().blockingGet(), false).doFinal(store.getPinEncryptedDek().blockingGet())
        val key = aes(Cipher.DECRYPT_MODE, dek, store.getDeviceSecretIv().blockingGet(), false).doFinal(store.getWrappedDeviceSecret().blockingGet())
        val keyIv = randomIv()
        store.saveDeviceSecretIv(keyIv).andThen(store.saveWrappedDeviceSecret(aes(Cipher.ENCRYPT_MODE, dek, keyIv, true).doFinal(key))).blockingAwait()
        val dekIv = randomIv()
        store.saveDekIv(dekIv).andThen(store.savePinEncryptedDek(aes(Cipher.ENCRYPT_MODE, pinKey, dekIv, true).doFinal(dek))).blockingAwait()
        store.setSecurityVersion(SecurityVersion.DEK_ENCRYPTION.level - 1)
    }

    @Test
    fun anOlderInstallsPinLoginMovesItsKeysToTheNewFormAndTheLogonCanBeTurnedOnAgain() {
        val overview = toSettings()
        turnOn(overview)
        toOlderForm("7391")
        val auth = toLogin(overview)
        assertFalse(sdk.preferences.isUseBiometrics())
        assertEquals(emptyList<String>(), deviceKeys())
        assertEquals(View.INVISIBLE, auth.findViewById<View>(R.id.btn_biometrics).visibility)

        StartHarness.typePin(auth, "7391")
        assertTrue(StartHarness.runUntil { auth.isFinishing })
        assertEquals(SecurityVersion.DEK_ENCRYPTION.level, store.getSecurityVersion())
        // The location screen that the login opens; the host's answer (refused) starts the app again onto the overview.
        val route = StartHarness.answerLocation(grant = false)
        val home = toSettings(Robolectric.buildActivity(MainActivity3::class.java, route.single()).setup())
        turnOn(home)
        assertTrue(sdk.preferences.isUseBiometrics())
        assertEquals(1, deviceKeys().size)
    }
}
