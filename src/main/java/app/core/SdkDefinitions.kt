package app.core

import com.appdynamics.eumagent.runtime.networkrequests.OkHttp3
import com.google.gson.Gson
import com.lorbelio.danskeid.sdk.main.SdkConfig
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import retrofit2.Retrofit
import retrofit2.Converter
import okhttp3.OkHttpClient
import org.koin.core.qualifier.TypeQualifier

// The definitions of SdkModule that build the network chain: the converters, the two HTTP
// clients and the client of the SdkMarker side.

/** SdkConfigFactory's base: a definition object of the given arity. */
typealias FunctionDescriptor<R> = LambdaBase<R>

/** The SDK config as the SDK container holds it. */
class SdkConfigWrapper(val config: SdkConfig)

typealias SdkConfigService = SdkConfigWrapper

/** Logs bodies when the SDK config asks for logged HTTP requests, and nothing otherwise. */
internal object LoggingInterceptorProvider : (Scope, ParametersHolder) -> LoggingInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LoggingInterceptor {
        val sdkConfig = scope.get<SdkConfig>(SdkConfig::class, null, null)
        return LoggingInterceptor().withLevel(if (sdkConfig.isLogHttpRequests) ModeKind2.FOURTH else ModeKind2.FIRST)
    }
}

/** The converters: JWE ones with the session keys when the config encrypts, plain ones otherwise. */
internal object ProviderFactory : (Scope, ParametersHolder) -> Converter.Factory {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Converter.Factory =
        SdkModule.provideApi(
            scope.get(Gson::class, null, null),
            CryptoKeys(scope.get(CryptoProvider::class, null, null), scope.get(SessionStore::class, null, null)),
            scope.get(SdkConfig::class, null, null)
        )
}

/** Adds logging and the pins after whatever [builder] already holds. */
private fun Scope.pinnedClient(builder: OkHttpClient.Builder = OkHttpClient.Builder()): OkHttpClient.Builder = builder
    .addInterceptor(get<LoggingInterceptor>(LoggingInterceptor::class, null, null))
    .certificatePinner(get(CertificatePinner::class, null, null))

private fun Scope.withFakeSsl(builder: OkHttpClient.Builder): OkHttpClient = SdkModule.withFakeSsl(
    builder,
    get(SSLSocketFactory::class, null, null),
    get(Array<TrustManager>::class, null, null),
    get(SdkConfig::class, null, null)
).also { OkHttp3.OkHttpClient.Builder.build.Enter(it) }.build()

/** The API's client: the session interceptor (encryption, re-init) first, then logging and the pins. */
internal object ListProviderFactory : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient = scope.withFakeSsl(
        scope.pinnedClient(
            OkHttpClient.Builder().addInterceptor(scope.get<EncryptedSessionInterceptor>(EncryptedSessionInterceptor::class, null, null))
        )
    )
}

/** The SdkMarker client: logging and the pins, without the session interceptor. */
internal object MarkerProvider : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parameters: ParametersHolder): OkHttpClient =
        scope.withFakeSsl(scope.pinnedClient())
}

/** The SdkMarker side's API client, on the SdkMarker HTTP client and the same converters. */
internal object ApiClientProvider : (Scope, ParametersHolder) -> Retrofit {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit =
        SdkClientFactory.build(scope, scope.get(OkHttpClient::class, TypeQualifier(SdkMarker::class), null))
}
