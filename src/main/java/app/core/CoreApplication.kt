/*
 * Sets the app up when the process starts. onCreate first installs a crash handler, then runs
 * container setup and starts the session, analytics, lifecycle and URL components. Those
 * components are resolved lazily the first time they are read. On an uncaught exception, the
 * handler reads the user ID, serial number and device hash from the SDK preferences and passes
 * them to CrashlyticsUserSetter, with errors going to ErrorLogger. Only then does it forward the
 * crash to the handler that was the default before. The companion loads native code and holds
 * process-wide debug, logging and session values.
 */
package app.core

import android.annotation.SuppressLint

import androidx.lifecycle.ProcessLifecycleOwner

import com.lorbelio.danskeid.application.AppLifecycleListener
import com.lorbelio.danskeid.sdk.main.OceanSdk

import app.core.efjll
import app.core.fwrdc
import app.core.mxaxp

import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.CountDownLatch
import android.app.Application

open class CoreApplication : Application() {
    private val sessionManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED, MonitoringBootstrapProvider(this, null, null))

    private val analytics by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentResolver5(this, null, null))

    private val lifecycleListener by lazy(LazyThreadSafetyMode.SYNCHRONIZED, ComponentViewModelFactory(this, null, null))

    /**
     * Synchronized lazy runs the initializer at most once, even when the first read comes from the
     * crashing thread rather than the main thread.
     */
    private val sdk: OceanSdk by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinResolveSupplier(this, null, null))

    private val urlBuilder by lazy(LazyThreadSafetyMode.SYNCHRONIZED, KoinLazyProvider(this, null, null))

    /**
     * Assigned in onCreate before crashHandler is installed, so the handler always has the earlier
     * default to forward to.
     */
    private var previousHandler: Thread.UncaughtExceptionHandler? = null

    @SuppressLint("CheckResult")
    private val crashHandler =
        Thread.UncaughtExceptionHandler { thread: Thread?, e: Throwable? ->
            Logger3.log(efjll.eyijj(2167))
            // The zip runs on io threads. The latch makes the crashing thread wait for it instead
            // of forwarding the crash straight away.
            val latch = CountDownLatch(1)
            // Collect the stored user details, then hand the crash on to the previous handler
                Singles
                    .zip(
                        sdk
                            .preferences
                            .getUserId()
                            .subscribeOn(Schedulers.io()),
                        sdk
                            .preferences
                            .getUserSerialNumber()
                            .subscribeOn(Schedulers.io()),
                        sdk
                            .preferences
                            .getDeviceHash()
                            .subscribeOn(Schedulers.io())
                    )
                    .subscribeOn(Schedulers.io())
                    .doFinally { latch.countDown() }
                    .subscribeBy(
                ErrorLogger,
                CrashlyticsUserSetter
            )

            // doFinally counts down on both success and error, so this returns whichever way the
            // zip ended.
            latch.await()
            // Passes the same thread and throwable on, so the earlier handler's own crash handling
            // still takes place.
            previousHandler!!.uncaughtException(thread, e)
        }

    override fun onCreate() {
        super.onCreate()

        // Reading the old default must come before replacing it. In the reverse order,
        // previousHandler would be crashHandler itself, and forwarding would call back into it.
        previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(crashHandler)

        // Runs before sessionManager, analytics and urlBuilder are first read below, so their lazy
        // initializers run after this setup.
        launchInit()

        fwrdc.vnzaa(this)

        // This first read of sessionManager is what runs its lazy initializer.
        sessionManager.start(applicationContext)

        mxaxp.uiret(analytics)

        registerLifecycleObserver()

        urlBuilder.setContext(applicationContext)
    }

    private fun launchInit() {
        startContainer(setup = ContextInitAction(this))
    }

    private fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener(lifecycleListener))
    }

    companion object {
        /**
         * Runs once, during class initialization of CoreApplication, so native loading happens
         * before any instance's onCreate.
         */
        init {
            NativeLoader.initialize()
        }

        /**
         * Shared by the whole process through the companion; false until setDebugEnabled is
         * called, as is loggingEnabled, while sessionId starts null.
         */
        private var debugEnabled: Boolean = false

        private var loggingEnabled: Boolean = false

        private var sessionId: String? = null

        fun isDebugEnabled(): Boolean {
            return this.debugEnabled
        }

        fun setDebugEnabled(debugEnabled: Boolean) {
            this.debugEnabled = debugEnabled
        }

        fun isLoggingEnabled(): Boolean {
            return this.loggingEnabled
        }

        fun setLoggingEnabled(loggingEnabled: Boolean) {
            this.loggingEnabled = loggingEnabled
        }

        fun getSessionId(): String? {
            return sessionId
        }

        fun setSessionId(sessionId: String?) {
            this.sessionId = sessionId
        }
    }
}
