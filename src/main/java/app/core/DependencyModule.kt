/*
 * Registers Koin singletons: the SDK configuration, the OceanSdk built from it, preferences, three
 * PinConfigs variants, a qualified Gson and several objects built by definition functions. Koin
 * creates each single on its first lookup, so creation follows the get calls; for example,
 * SessionManager pulls in OceanSdk, which pulls in SdkConfig.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import com.lorbelio.danskeid.sdk.main.SdkConfig
import com.lorbelio.danskeid.sdk.pin.model.PinConfigs
import com.google.gson.Gson

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

object DependencyModule : Function1<Module, Unit> {
    fun registerDependencies(module: Module) {
        with(module) {
            single {
                SdkConfigDefinition(this, it)
            }
            single {
                // androidContext() fails unless Koin was started with an Android context.
                OceanSdk.init(
                    context = androidContext(),
                    config = get<SdkConfig>()
                )
            }
            single {
                DeepLinkControllerFactory.INSTANCE(this, it)
            }

            single<SessionManager> {
                // SessionManager is not built separately; it is the sessionLock of the one shared
                // OceanSdk.
                get<OceanSdk>().sessionLock
            }

            single {
                SdkViewModelFactory.instance(this, it)
            }

            single {
                PreferencesProvider2.invoke(this, it)
            }

            // These three bindings differ only by type qualifier, so an unqualified
            // get<PinConfigs>() matches none of them; each lookup must pass the matching
            // named<...>().
            single<PinConfigs>(named<ConnectionListener>()) {
                DefaultPinConfigs(this, it)
            }

            single<PinConfigs>(named<PinConfigsQualifier>()) {
                PinConfigs2(this, it)
            }

            single<PinConfigs>(named<MarkerInterface>()) {
                DefaultPinConfigs2(this, it)
            }

            // These build through the definition objects of the push callbacks and the URL builder.
            single {
                ChainedMapper(this, it)
            }

            single {
                MonitoringBootstrap()
            }

            // Because it is qualified, an unqualified get<Gson>() does not return this instance.
            single(named<GsonQualifier>()) {
                Gson()
            }

            single {
                FactoryFunction(this, it)
            }
        }
    }

    /**
     * Lets the object itself be passed where a (Module) -> Unit is expected.
     */
    override fun invoke(module: Module) {
        registerDependencies(module)
    }
}
