package com.lorbelio.danskeid.feature.splash

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.hardware.biometrics.BiometricManager
import android.hardware.biometrics.BiometricPrompt
import androidx.fragment.app.FragmentActivity
import app.core.AlertDialogFragment
import app.core.AuthActivity
import app.core.HostActivity
import app.core.MainActivity3
import app.core.SessionLock2
import app.stub.backend.BackendServer
import app.stub.keystore.AndroidKeyStoreProvider
import com.appdynamics.eumagent.runtime.Instrumentation
import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRequest
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentConfirmRequest
import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import io.reactivex.plugins.RxJavaPlugins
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt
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
import java.util.UUID
import java.util.concurrent.Executor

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
    class Process(private val beforeApp: (BackendServer) -> Unit = {}) : ExternalResource() {
        lateinit var server: BackendServer
        private var crashHandler: Thread.UncaughtExceptionHandler? = null

        override fun before() {
            startProcess()
            crashHandler = Thread.getDefaultUncaughtExceptionHandler()
            server = startBackend()
            // With @LazyApplication(ON) the app is created in prepareDevice, after what the host sets here.
            beforeApp(server)
            prepareDevice()
        }

        override fun after() {
            endProcess(server)
            // The handler of uncaught exceptions that the app installed is its process's.
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
    }

    /**
     * The process that runs now, JVM-wide (each test class's sandbox has its own copy of this object and of RxJava).
     * A process's threads die with it: the work that its Rx chains scheduled (its timers, intervals, retries and
     * what their answers go on to) runs only while it is the one that runs; each later task of a chain belongs to
     * the process of the task that scheduled it.
     */
    private const val PROCESS = "start-harness.process"
    private val runningFor = ThreadLocal<String>()

    private fun startProcess() {
        System.setProperty(PROCESS, UUID.randomUUID().toString())
        RxJavaPlugins.setScheduleHandler { task ->
            val owner = runningFor.get() ?: System.getProperty(PROCESS)
            Runnable {
                if (System.getProperty(PROCESS) == owner) {
                    val outer = runningFor.get()
                    runningFor.set(owner)
                    try {
                        task.run()
                    } finally {
                        runningFor.set(outer)
                    }
                }
            }
        }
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
        // The device's keystore, and a strong biometric sensor with a finger enrolled.
        AndroidKeyStoreProvider.install()
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).apply {
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
    }

    /**
     * The biometric sensor's answers to the prompt that is showing (Robolectric's prompt keeps its session): a
     * recognised finger unlocks the prompt's crypto object for its cipher, as the device's keystore does, and the
     * success hands that object back; a finger not recognised, or an error such as a lockout, as the platform
     * reports them.
     */
    object Sensor {
        /** Waits for the prompt (the app makes its key and cipher first, on its own threads). */
        private fun promptShows() = check(runUntil {
            ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession") != null
        })

        fun recognise(activity: FragmentActivity) {
            promptShows()
            val session = ReflectionHelpers.getStaticField<Any>(ShadowBiometricPrompt::class.java, "currentAuthenticateSession")!!
            ReflectionHelpers.setStaticField(ShadowBiometricPrompt::class.java, "currentAuthenticateSession", null)
            val callback = ReflectionHelpers.getField<BiometricPrompt.AuthenticationCallback>(session, "callback")
            val executor = ReflectionHelpers.getField<Executor>(session, "executor")
            val prompt = activity.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment")!!
            val model = ReflectionHelpers.getField<Any>(prompt, "mViewModel")
            val crypto = ReflectionHelpers.callInstanceMethod<androidx.biometric.BiometricPrompt.CryptoObject>(model, "getCryptoObject")!!
            val result = ReflectionHelpers.callConstructor(
                BiometricPrompt.AuthenticationResult::class.java,
                ReflectionHelpers.ClassParameter.from(BiometricPrompt.CryptoObject::class.java, BiometricPrompt.CryptoObject(crypto.cipher!!)),
                ReflectionHelpers.ClassParameter.from(Int::class.javaPrimitiveType, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
            )
            executor.execute { callback.onAuthenticationSucceeded(result) }
            runFor(1000)
        }

        fun reject() {
            promptShows()
            ShadowBiometricPrompt.failCurrentSessionOnce()
            runFor(500)
        }

        fun error(code: Int) {
            promptShows()
            ShadowBiometricPrompt.authenticateCurrentSessionWithError(code, "error $code")
            runFor(1000)
        }
    }

    /**
     * Ends the test's "process": the app's container, and the state that lives as long as a process (the
     * SDK's single instance with its own container, the start screen's shared lock), so that the next test
     * starts as a new process does.
     */
    fun endProcess(server: BackendServer) {
        System.setProperty(PROCESS, "ended")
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
        // The analytics agent's setting and its state, which last as long as a process.
        System.clearProperty("collector.url")
        listOf("initializationStarted", "dispatcher", "crashReporter", "remoteConfig", "requestFilter").forEach {
            ReflectionHelpers.setStaticField(Instrumentation::class.java, it, if (it == "initializationStarted") false else null)
        }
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

    /** An enrolled user's start ([beforeStart] runs before it): the overview that the splash routes to. */
    fun overview(server: BackendServer, beforeStart: () -> Unit = {}): ActivityController<MainActivity3> {
        enrollUser(server)
        beforeStart()
        val route = runUntilFinished(launch())
        val overview = Robolectric.buildActivity(MainActivity3::class.java, route.single()).setup()
        runFor(1000)
        return overview
    }

    /**
     * An enrolled user's start, the overview, the app to the background and back: the PIN login that the
     * lifecycle's prompt opens.
     */
    fun pinLogin(server: BackendServer): AuthActivity {
        val overview = overview(server)
        overview.pause().stop()
        runFor(1000)
        overview.restart().resume()
        val login = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        check(login.component!!.className == AuthActivity::class.java.name)
        val auth = Robolectric.buildActivity(AuthActivity::class.java, login).setup().get()
        runFor(1000)
        return auth
    }

    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        val probe = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val info = app.packageManager.queryIntentActivities(probe, 0).single().activityInfo
        return Intent(probe).setClassName(info.packageName, info.name)
    }

    /** The launcher's activity (or the one that answers [intent]), started, with the host's answer (granted) to its permission request. */
    private var launched: ActivityController<SplashActivity>? = null

    fun launch(intent: Intent = launcherIntent()): SplashActivity {
        launched = Robolectric.buildActivity(SplashActivity::class.java, intent).setup()
        val splash = launched!!.get()
        val asked = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size))
        return splash
    }

    /**
     * The location screen that the PIN login opened, the host's answer to its permission request ([grant]), and the
     * app's start again that the screen then makes: the activities that start gives.
     */
    fun answerLocation(grant: Boolean): List<Intent> {
        val host = shadowOf(RuntimeEnvironment.getApplication())
        val location = Robolectric.buildActivity(HostActivity::class.java, host.nextStartedActivity).setup().get()
        val asked = shadowOf(location).lastRequestedPermission
        if (grant) host.grantPermissions(*asked.requestedPermissions)
        val answer = if (grant) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        location.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { answer })
        return runUntilFinished(launch(host.nextStartedActivity))
    }

    /** Presses [digits] on the keypad of a PIN screen, as the user does, and gives the app time to answer. */
    fun typePin(activity: Activity, digits: String) {
        digits.forEach { d ->
            activity.window.decorView.findViewById<View>(activity.resources.getIdentifier("btn_number_$d", "id", activity.packageName)).performClick()
        }
        runFor(1500)
    }

    /**
     * A finger's tap on the view [id]: a down and an up touch at its centre, delivered to [activity]'s window as the
     * screen delivers them, so whatever lies over the view takes them instead.
     */
    fun tap(activity: Activity, id: Int) {
        val view = activity.window.decorView.findViewById<View>(id)
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val touch = MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0)
            activity.dispatchTouchEvent(touch)
            touch.recycle()
        }
        runFor(500)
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

    /** Moves the clock on, with real time for the app's network and timers, until [done] holds (at most 20 s). */
    fun runUntil(done: () -> Boolean): Boolean {
        repeat(100) {
            if (done()) return true
            Thread.sleep(100)
            runFor(100)
        }
        return done()
    }

    /**
     * Runs until the activity finishes (or [millis] have passed), ends it as the host ends a finished activity,
     * and gives the activities it started.
     */
    fun runUntilFinished(splash: SplashActivity, millis: Long = 8_000): List<Intent> {
        var left = millis
        while (!splash.isFinishing && left > 0) {
            // Near real time: the splash's own timers (its fallback check after five seconds) must not run
            // ahead of the stand-in's answers on a loaded machine.
            Thread.sleep(100)
            runFor(160)
            left -= 160
        }
        launched?.takeIf { splash.isFinishing && it.get() === splash }?.pause()?.stop()?.destroy()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        return generateSequence { app.nextStartedActivity }.filter { it.component != null }.toList()
    }
}
