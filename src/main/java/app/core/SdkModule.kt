/*
 * Registers the SDK's networking and serialization objects in a dependency scope, and holds
 * helpers that pick a converter factory and optionally swap the TLS socket factory. Invoking the
 * object with a ChannelBuilder calls registerDefinitions, which wraps each provider in a Deferred
 * of kind Single and saves it in the builder's root scope. OkHttpClient and Retrofit each appear
 * twice and are told apart only by the SdkMarker type qualifier. provideApi and withFakeSsl are
 * public pass-throughs to the private createApi and applyFakeSsl, which read flags from SdkConfig.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig
import com.google.gson.Gson
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import retrofit2.Retrofit
import retrofit2.Converter
import okhttp3.OkHttpClient
import org.koin.core.qualifier.TypeQualifier

/**
 * Extends LambdaBase with arity 1 and implements Function1, so the object itself can be passed as
 * a one-argument builder block.
 */
internal object SdkModule : LambdaBase<Any?>(1), Function1<ChannelBuilder, Any?> {

    /**
     * Returns Unit through the Function1 contract; all the work happens in registerDefinitions.
     */
    override fun invoke(builder: ChannelBuilder) {
        registerDefinitions(builder)
    }

    /**
     * Every definition here uses the root scope, no secondary types and the same options (override
     * false, createdAtStart false), so they differ only in class, qualifier and provider. Twelve
     * definitions are saved, in the order listed.
     */
    fun registerDefinitions(builder: ChannelBuilder) {

        // Single: Gson
        val gsonDefinition = Deferred<Gson>(
            scope = builder.getRoot(),
            clazz = Gson::class,
            qualifier = null,
            definition = GsonProvider,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        // save adds the definition to the root scope. Later lookups match on the class together
        // with the qualifier, which is null here.
        builder.getRoot().save(gsonDefinition)

        // Single: CertificatePinner
        val certificatePinnerDefinition = Deferred<CertificatePinner>(
            scope = builder.getRoot(),
            clazz = CertificatePinner::class,
            qualifier = null,
            definition = SdkCertificatePinsBuilder,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        builder.getRoot().save(certificatePinnerDefinition)

        // Single: Array<TrustManager>
        val trustManagersDefinition = Deferred<Array<TrustManager>>(
            scope = builder.getRoot(),
            clazz = Array<TrustManager>::class,
            qualifier = null,
            definition = TrustManagersProvider,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        // Registered under the array class itself; withFakeSsl takes an array of this type and
        // uses only its first element.
        builder.getRoot().save(trustManagersDefinition)

        // Single: SSLSocketFactory
        val sslFactoryDefinition = Deferred<SSLSocketFactory>(
            scope = builder.getRoot(),
            clazz = SSLSocketFactory::class,
            qualifier = null,
            definition = SslSocketFactoryCreator,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        // SslSocketFactoryCreator backs this single; its type matches the factory parameter of
        // withFakeSsl.
        builder.getRoot().save(sslFactoryDefinition)

        // Single: LoggingInterceptor
        val loggingInterceptorDefinition = Deferred<LoggingInterceptor>(
            scope = builder.getRoot(),
            clazz = LoggingInterceptor::class,
            qualifier = null,
            definition = LoggingInterceptorProvider,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        builder.getRoot().save(loggingInterceptorDefinition)

        // Single: SdkConfigService
        val sdkConfigServiceDefinition = Deferred<SdkConfigService>(
            scope = builder.getRoot(),
            clazz = SdkConfigService::class,
            qualifier = null,
            definition = SdkConfigFactory,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        builder.getRoot().save(sdkConfigServiceDefinition)

        // Single: Converter.Factory
        val tokenServiceDefinition = Deferred<Converter.Factory>(
            scope = builder.getRoot(),
            clazz = Converter.Factory::class,
            qualifier = null,
            definition = ProviderFactory,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        // provideApi below returns this same Converter.Factory type, choosing JWE or plain
        // converters from the config.
        builder.getRoot().save(tokenServiceDefinition)

        // Single: EncryptedSessionInterceptor
        val encryptedInterceptorDefinition = Deferred<EncryptedSessionInterceptor>(
            scope = builder.getRoot(),
            clazz = EncryptedSessionInterceptor::class,
            qualifier = null,
            definition = InterceptorFactory,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        builder.getRoot().save(encryptedInterceptorDefinition)

        // Single: OkHttpClient
        val interceptorListDefinition = Deferred<OkHttpClient>(
            scope = builder.getRoot(),
            clazz = OkHttpClient::class,
            qualifier = null,
            definition = ListProviderFactory,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        builder.getRoot().save(interceptorListDefinition)

        // Single: OkHttpClient with SdkMarker qualifier
        val markedInterceptorListDefinition = Deferred<OkHttpClient>(
            scope = builder.getRoot(),
            clazz = OkHttpClient::class,
            qualifier = TypeQualifier(SdkMarker::class),
            definition = MarkerProvider,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        // This has the same type as the unqualified OkHttpClient above. Only the SdkMarker
        // qualifier tells the two apart at lookup, so dropping it would make them collide.
        builder.getRoot().save(markedInterceptorListDefinition)

        // Single: Retrofit
        val clientConfigApiDefinition = Deferred<Retrofit>(
            scope = builder.getRoot(),
            clazz = Retrofit::class,
            qualifier = null,
            definition = SdkClientFactory,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        builder.getRoot().save(clientConfigApiDefinition)

        // Single: Retrofit with SdkMarker qualifier
        val providerApiDefinition = Deferred<Retrofit>(
            scope = builder.getRoot(),
            clazz = Retrofit::class,
            qualifier = TypeQualifier(SdkMarker::class),
            definition = ApiClientProvider,
            kind = Kind.Single,
            secondaryTypes = emptyList(),
            options = builder.makeOptions(override = false, createdAtStart = false)
        )
        // The SdkMarker qualifier separates this Retrofit from the unqualified one above. Callers
        // must ask for the qualifier to get this one.
        builder.getRoot().save(providerApiDefinition)
    }

    /**
     * Public entry to createApi; the jwe keys matter only when the config enables JWE encryption.
     */
    fun provideApi(gson: Gson, jwe: CryptoKeys, sdkConfig: SdkConfig): Converter.Factory {
        return createApi(gson, jwe, sdkConfig)
    }

    /**
     * Public entry to applyFakeSsl; it returns the same builder, whether or not it was changed.
     */
    fun withFakeSsl(
        builder: OkHttpClient.Builder,
        factory: SSLSocketFactory,
        managers: Array<TrustManager>,
        sdkConfig: SdkConfig
    ): OkHttpClient.Builder {
        return applyFakeSsl(builder, factory, managers, sdkConfig)
    }

    private fun createApi(
        gson: Gson,
        jwe: CryptoKeys,
        sdkConfig: SdkConfig
    ): Converter.Factory {
        // Example: with isWithJweEncryption true, the result is the factory that JweConverters
        // builds from gson and jwe. With it false, the result is PlainConverters.create(gson), and
        // jwe is ignored.
        return if (sdkConfig.isWithJweEncryption) {
            // defaultInstance is one shared instance; a new factory comes from create on each
            // call.
            val converters = JweConverters.defaultInstance
            converters.create(gson, jwe)
        } else {
            PlainConverters.create(gson)
        }
    }

    // Uses the given socket factory only when the config asks for it and a certificate is set.
    private fun applyFakeSsl(
        builder: OkHttpClient.Builder,
        factory: SSLSocketFactory,
        managers: Array<TrustManager>,
        sdkConfig: SdkConfig
    ): OkHttpClient.Builder {
        // First gate: with isFakeSslFactory false, the builder comes back untouched whatever the
        // certificate state.
        if (!sdkConfig.isFakeSslFactory) {
            return builder
        }

        val gate = ApiStateGate
        // Second gate: a certificate value of 0 on ApiStateGate.actionCall also leaves the builder
        // untouched, so both checks must pass before the socket factory is set.
        if (gate.actionCall.certificate == 0) {
            return builder
        }

        // Only the first trust manager is used; first() throws NoSuchElementException if the array
        // is empty.
        val trustManager: TrustManager = managers.first()

        // The cast throws ClassCastException when that manager is not an X509TrustManager.
        // OkHttp's sslSocketFactory sets the given factory and returns the same builder.
        return builder.sslSocketFactory(
            factory,
            trustManager as X509TrustManager
        )
    }
}
