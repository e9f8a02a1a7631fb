package app.core

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.Retrofit
import retrofit2.Converter
import okhttp3.OkHttpClient

/**
 * Builds the Retrofit from scope dependencies. Gson, the converter factory and SdkConfig
 * configure the HTTP client, and the base URL comes from defaultApi().
 */
object SdkClientFactory : BinaryFunction<Scope, ParametersHolder, Retrofit> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): Retrofit =
        build(scope, scope.get(OkHttpClient::class, null, null))

    /** The API client on the given HTTP client (SdkMarker's side passes its own). */
    fun build(scope: Scope, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(scope.get(Converter.Factory::class, null, null))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(apiType.fullUrl)
            .client(client)
            .build()
    }
}
