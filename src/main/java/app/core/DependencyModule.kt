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
        // Every single is built lazily, once per container. Declaration order does not matter
        // because dependencies resolve on first get.
        with(module) {
            single {
                SdkConfig(androidContext(), MainViewModel.SDK_MERCHANT_ID)
            }
            single {
                OceanSdk(
                    config = get<SdkConfig>(),
                    context = androidContext(),
                    resolverType = StringTable.get(15495),
                    initialized = true
                )
            }
            single {
                // The cast sets the definition's type to OceanApi, so get<OceanApi>() finds it.
                @Suppress("USELESS_CAST")
                get<OceanSdk>().oceanApiFactory.createOceanApi(
                    oceanApi = BuildConfig.OCEAN_URL,
                    isEnrolmentContext = false
                ) as OceanApi
            }
            single {
                DeepLinkController(dispatcher = get<OceanSdk>().debugPlugin, oceanApi = get<OceanApi>())
            }

            single {
                ReceiveChannelState(
                    oceanSdk = get<OceanSdk>(), context = androidContext()
                )
            }

            single {
                BlacklistSettings(androidContext())
            }

            // The three PinConfigs share a type, so only their qualifiers tell them apart. Callers
            // must request them with the same qualifier.
            single<PinConfigs>(named<ConnectionListener>()) {
                DefaultPinConfigs()
            }

            single<PinConfigs>(named<PinConfigsQualifier>()) {
                PinConfigs2()
            }

            single<PinConfigs>(named<MarkerInterface>()) {
                DefaultPinConfigs2()
            }

            // These register existing objects, so every request returns that same instance.
            single {
                ChainedMapper
            }

            single {
                MonitoringBootstrap()
            }

            single(named<GsonQualifier>()) {
                Gson()
            }

            single {
                FactoryFunction
            }
        }
    }

    override fun invoke(module: Module) {
        registerDependencies(module)
    }
}
