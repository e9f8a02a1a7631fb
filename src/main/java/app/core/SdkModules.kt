package app.core

import android.content.SharedPreferences
import com.lorbelio.danskeid.sdk.main.SdkConfig
import org.koin.core.qualifier.TypeQualifier

// The four modules of the SDK's own container (ProviderRegistry). Every definition is a single of
// the root scope, built on first request.

/**
 * Network: Gson, pinning, TLS, interceptors and API clients.
 */
val DefaultChannelConfiguration: ChannelBuilder.() -> Unit = { SdkModule.invoke(this) }

/**
 * The SDK config, handed to the container as a property by OceanSdk, and the stored state.
 */
object DefaultChannelConfig : (ChannelBuilder) -> Unit {
    override fun invoke(builder: ChannelBuilder) {
        val root = builder.getRoot()
        CoroutineBuilders.launchDefault<SdkConfig>(null, { getProperty(StringPool.lookup(4720)) }, root, builder.makeOptions(false))
        // The one preferences file serves both stores of SdkStateFactory, under its two qualifiers.
        CoroutineBuilders.launchDefault<SharedPreferences>(TypeQualifier(SdkSettings::class), { PreferencesProvider.invoke(this, it) }, root, builder.makeOptions(false))
        CoroutineBuilders.launchDefault<SharedPreferences>(TypeQualifier(Tag::class), { PreferencesProvider.invoke(this, it) }, root, builder.makeOptions(false))
        CoroutineBuilders.launchDefault<SessionStore>(null, { SdkStateFactory.invoke(this, it) }, root, builder.makeOptions(false))
        CoroutineBuilders.launchDefault<KeyHolder2>(null, ObjectFactory, root, builder.makeOptions(false))
        CoroutineBuilders.launchDefault<CryptoProvider>(null, { ServiceFactory().invoke(this, it) }, root, builder.makeOptions(false))
    }
}

/**
 * The SDK's services over the network: session, device information, challenges, deactivation.
 */
object ConfigMode {
    val SHARED: ChannelBuilder.() -> Unit = {
        val root = getRoot()
        CoroutineBuilders.launchDefault<DanskeIdApi>(null, { InstanceHolderAction.instance.invoke(this, it) }, root, makeOptions(false))
        CoroutineBuilders.launchDefault<ApiService>(null, { NetworkServiceFactory.invoke(this, it) }, root, makeOptions(false))
        CoroutineBuilders.launchDefault<ChallengeApi>(null, { ServiceModuleFactory.invoke(this, it) }, root, makeOptions(false))
        root.save(CoroutineBuilders.asyncDetached<DeviceInfoProvider>(null, { DeviceInfoProvider(ContextProvider.getAppContext(this), get(), get(), get()) }, root, makeOptions(false), listOf(SessionInitProvider::class)))
        CoroutineBuilders.launchDefault<SessionStore2>(null, { SessionRepository(get(), get(), get(), get()) }, root, makeOptions(false))
        CoroutineBuilders.launchDefault<DeactivationParams>(null, { DeviceDeactivator(get(), get(), get(), get(), get<SdkConfig>().logsController, get()) }, root, makeOptions(false))
    }
}

/**
 * PIN and biometrics, their lockout state, and enrollment.
 */
object Instance {
    val DEFAULT: ChannelBuilder.() -> Unit = {
        val root = getRoot()
        CoroutineBuilders.launchDefault<BiometricPinAuthenticator>(null, ServiceFactory2, root, makeOptions(false))
        CoroutineBuilders.launchDefault<PinBlockController>(null, { PinBlockChecker(get(), SystemClock2) }, root, makeOptions(false))
        CoroutineBuilders.launchDefault<PinVerifier3>(null, DependencyModuleFactory, root, makeOptions(false))
        CoroutineBuilders.launchDefault<BiometricController>(null, { BiometricAuthenticator(get(), get(), get(), get(), get()) }, root, makeOptions(false))
        CoroutineBuilders.launchDefault<EnrollController>(null, { EnrollmentService(get(), get(), get(), get(), get(), get(), get()) }, root, makeOptions(false))
    }
}
