package app.core

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Builds the ApiClient from scope dependencies. Gson, the converter factory and SdkConfig
 * configure the HTTP client, and the base URL comes from defaultApi().
 */
object SdkClientFactory : BinaryFunction<Scope, ParametersHolder, ApiClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiClient =
        build(scope, scope.get(ListProvider::class, null, null))

    /** The API client on the given HTTP client (SdkMarker's side passes its own). */
    fun build(scope: Scope, client: ListProvider): ApiClient {
        return Builder2()
            .addConverterFactory(scope.get(ConverterFactory::class, null, null))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .baseUrl(apiType.fullUrl)
            .client(client)
            .build()
    }
}
