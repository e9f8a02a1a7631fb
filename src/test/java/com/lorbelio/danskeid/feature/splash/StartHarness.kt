package com.lorbelio.danskeid.feature.splash

import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.core.AlertDialogFragment
import app.core.SessionLock2
import app.stub.backend.BackendServer
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentConfirmRequest
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.AppInitializer
import androidx.startup.InitializationProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.util.ReflectionHelpers
import java.security.KeyFactory
import java.security.KeyPair
import java.security.interfaces.RSAPrivateCrtKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.RSAPublicKeySpec
import java.time.Duration
import java.util.Base64

/**
 * The start as the host and the stand-ins play it: the backend stand-in on this machine (reached through the
 * JVM's HTTP proxy setting, as the base URL's host name is a made-up one), a device with an id and a mobile
 * network, the launcher's SplashActivity with its permission request answered, and a display that draws a
 * frame each time the clock moves on (frames are paused otherwise: the loading indicator turns for ever).
 */
object StartHarness {

    /** The init key id that the tests' hidden-string setting gives the app (22012). */
    private const val INIT_KEY_ID = "stand-in-init"

    /** One test's process on the host: the stand-in and the device before the test, the process's state after. */
    class Process : ExternalResource() {
        lateinit var server: BackendServer

        override fun before() {
            server = startBackend()
            prepareDevice()
        }

        override fun after() = endProcess(server)
    }

    fun startBackend(): BackendServer {
        val server = BackendServer()
        server.setInitKeys(initKeys(), INIT_KEY_ID)
        server.start()
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", server.port().toString())
        return server
    }

    /** The key pair whose public half the tests' hidden-string setting gives the app (22011). */
    private fun initKeys(): KeyPair {
        val pem = javaClass.getResource("/backend/tls-key.pem")!!.readText()
        val der = Base64.getMimeDecoder().decode(pem.replace(Regex("-----[A-Z ]+-----"), ""))
        val factory = KeyFactory.getInstance("RSA", "SunRsaSign")
        val private = factory.generatePrivate(PKCS8EncodedKeySpec(der)) as RSAPrivateCrtKey
        return KeyPair(factory.generatePublic(RSAPublicKeySpec(private.modulus, private.publicExponent)), private)
    }

    fun prepareDevice() {
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // The manifest's start-up provider, which the host installs as the process starts (Robolectric does not).
        Robolectric.setupContentProvider(InitializationProvider::class.java, app.packageName + ".androidx-startup")
        Settings.System.putString(app.contentResolver, "android_id", "5f3a9c0d2b7e4d61")
        val network = ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 13, true, NetworkInfo.State.CONNECTED
        )
        ReflectionHelpers.setField(network, "mSubtypeName", "LTE")
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(network)
    }

    /**
     * Ends the test's "process": the app's container, and the state that lives as long as a process (the
     * SDK's single instance with its own container, the start screen's shared lock), so that the next test
     * starts as a new process does.
     */
    fun endProcess(server: BackendServer) {
        server.stop()
        GlobalContext.stopKoin()
        ReflectionHelpers.setStaticField(OceanSdk::class.java, "instance", null)
        SessionLock2.getInstance().clear()
        // The process lifecycle and the start-up provider's record are a process's: the next one starts anew.
        ReflectionHelpers.setStaticField(AppInitializer::class.java, "sInstance", null)
        val lifecycle = ProcessLifecycleOwner.get()
        ReflectionHelpers.setField(lifecycle, "registry", LifecycleRegistry(lifecycle))
        ReflectionHelpers.setField(lifecycle, "startedCounter", 0)
        ReflectionHelpers.setField(lifecycle, "resumedCounter", 0)
        ReflectionHelpers.setField(lifecycle, "pauseSent", true)
        ReflectionHelpers.setField(lifecycle, "stopSent", true)
    }

    /**
     * A user who enrolled before, through the SDK as the enrollment screens do (bank login, enroll/init and
     * enroll/confirm, then the PIN), after a first start that began the session.
     */
    fun enrollUser(server: BackendServer) {
        enrollDevice(server).pin.enrollPin("7391", PinConfigs(3, 4)).blockingGet()
    }

    /** The same user's enrollment up to the PIN, which the PIN screen after enrollment sets; gives the SDK. */
    fun enrollDevice(server: BackendServer): OceanSdk {
        server.addUser("user-1", "Private", "logon-1")
        runUntilFinished(launch())
        val sdk = GlobalContext.get().get<OceanSdk>(OceanSdk::class, null, null)
        val login = sdk.enrollment.getEnrollAsheUrl(AsheUrlRequest("app", "DK", "da", "product", "1")).blockingGet()
        val redirect = server.loginRedirect(login.response!!.url!!, "user-1")
        val init = sdk.enrollment.initializeEnrollment(redirect).blockingGet().response!!
        check(sdk.enrollment.confirmEnrollment(EnrollmentConfirmRequest(init.nonce, "logon-1")).blockingGet().isSuccessful())
        return sdk
    }

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val probe = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(probe, 0).single().activityInfo
        return Intent(probe).setClassName(info.packageName, info.name)
    }

    /** The launcher's activity, started, with the host's answer (granted) to its permission request. */
    private var launched: ActivityController<SplashActivity>? = null

    fun launch(intent: Intent = launcherIntent()): SplashActivity {
        launched = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val splash = launched!!.get()
        val asked = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        return splash
    }

    /** Presses [digits] on the keypad of a PIN screen, as the user does, and gives the app time to answer. */
    fun typePin(activity: Activity, digits: String) {
        digits.forEach { d ->
            activity.window.decorView.findViewById<View>(activity.resources.getIdentifier("btn_number_$d", "id", activity.packageName)).performClick()
        }
        runFor(1500)
    }

    /** The texts of the app's dialogs that [activity] and its fragments show. */
    fun dialogTexts(activity: FragmentActivity): List<String> {
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<AlertDialogFragment>().flatMap { texts(it.requireView()) }
    }

    /** Presses the button with [text] in the dialogs that [activity] and its fragments show. */
    fun pressDialogButton(activity: FragmentActivity, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments + it }
            .filterIsInstance<AlertDialogFragment>().firstNotNullOf { find(it.requireView()) }.performClick()
        runFor(500)
    }

    /** Moves the clock on frame by frame, giving the app's network threads real time to answer. */
    fun runFor(millis: Long) {
        repeat((millis / 16).toInt()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(2)
        }
    }

    /**
     * Runs until the activity finishes (or [millis] have passed), ends it as the host ends a finished activity,
     * and gives the activities it started.
     */
    fun runUntilFinished(splash: SplashActivity, millis: Long = 8_000): List<Intent> {
        var left = millis
        while (!splash.isFinishing && left > 0) {
            runFor(160)
            left -= 160
        }
        launched?.takeIf { splash.isFinishing && it.get() === splash }?.pause()?.stop()?.destroy()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.filter { it.component != null }.toList()
    }
}
