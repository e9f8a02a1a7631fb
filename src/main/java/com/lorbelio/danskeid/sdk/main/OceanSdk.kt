/*
 * Creates one process-wide SDK entry point that runs its own private Koin container and exposes
 * feature facades built from the controllers resolved there. The constructor builds the container
 * from the registry's modules, with the Android context and the config as a property. The lazily
 * injected controllers are resolved when the public facades are constructed. Several facades
 * receive the same controller objects, so the session store, key holder and deactivation
 * parameters are shared among them.
 */
package com.lorbelio.danskeid.sdk.main

import android.content.Context
import com.lorbelio.danskeid.sdk.main.model.AppRequests
import com.lorbelio.danskeid.sdk.main.model.AppReset
import com.lorbelio.danskeid.sdk.main.model.Biometrics
import com.lorbelio.danskeid.sdk.main.model.Enrollment
import com.lorbelio.danskeid.sdk.main.model.Pin
import com.lorbelio.danskeid.sdk.main.model.SessionLock
import com.lorbelio.danskeid.sdk.main.model.UserPreferences
import com.lorbelio.danskeid.sdk.main.model.UserSession
import app.core.ApiService
import app.core.BiometricController
import app.core.BiometricPinAuthenticator
import app.core.ChallengeApi
import app.core.DeactivationParams
import app.core.EnrollController
import app.core.KeyHolder2
import app.core.PinBlockController
import app.core.PinVerifier3
import app.core.ProviderRegistry
import app.core.SessionInitProvider
import app.core.SessionStore
import app.core.SessionStore2
import app.core.StringPool
import app.core.modules
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.koin.core.logger.Level
import org.koin.dsl.koinApplication

class OceanSdk(context: Context, config: SdkConfig) : KoinComponent {

    companion object {

        /**
         * Volatile so a thread that reads outside the lock sees an instance fully published by
         * another thread.
         */
        @Volatile
        private var instance: OceanSdk? = null

        /**
         * Double-checked locking: only the first call builds the SDK, and later calls return the
         * existing instance without using their context or config.
         */
        fun init(context: Context, config: SdkConfig): OceanSdk {

            if (instance == null) {
                synchronized(OceanSdk::class.java) {
                    if (instance == null) {
                        instance = OceanSdk(context, config)
                    }
                }
            }

            return instance!!
        }
    }

    /**
     * Must stay declared before the injected properties and facades, because initializers run in
     * declaration order and the facades below trigger the lazy injections, which call getKoin and
     * need this container already set.
     */
    private val sdkKoinInstance = koinApplication {
        androidContext(context)
        modules(ProviderRegistry.getProviders())
        androidLogger(Level.INFO)
        // Makes the SDK config available to the module definitions as a Koin property
        properties(mapOf(StringPool.lookup(4720) to config))
    }

    /**
     * Points every inject in this class at the private container instead of the global Koin
     * context.
     */
    override fun getKoin(): Koin {
        return sdkKoinInstance.koin
    }

    /**
     * Each inject is lazy: the first read, during facade construction below, resolves the
     * controller, and later reads return that same object.
     */
    private val sharedPreferencesController by inject<SessionStore>()
    private val appResetController: DeactivationParams by inject()
    private val networkController: ApiService by inject()
    private val challengeController: ChallengeApi by inject()
    private val sessionController: SessionStore2 by inject()
    private val biometricsController: BiometricController by inject()
    private val enrollController: EnrollController by inject()
    private val pinBlockController: PinBlockController by inject()
    private val fraudDataController: SessionInitProvider by inject()
    private val pinEnrollmentController: BiometricPinAuthenticator by inject()
    private val pinLoginController: PinVerifier3 by inject()
    private val dekController: KeyHolder2 by inject()

    val sessionLock = SessionLock(dekController, sharedPreferencesController)
    val appReset = AppReset(appResetController)
    val biometrics = Biometrics(biometricsController, dekController)
    val enrollment = Enrollment(enrollController)
    val pin = Pin(pinEnrollmentController, pinLoginController, pinBlockController)
    val appRequests =
        AppRequests(challengeController, sharedPreferencesController, appResetController, networkController, fraudDataController, config.logsController, dekController)
    val session =
        UserSession(sessionController, sharedPreferencesController, appResetController, config.logsController)
    val preferences = UserPreferences(sharedPreferencesController)
}
