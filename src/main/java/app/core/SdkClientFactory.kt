package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig
import com.google.gson.Gson

/**
 * Builds the ApiClient from scope dependencies. Gson, the converter factory and SdkConfig
 * configure the HTTP client, and the base URL comes from defaultApi().
 */
object SdkClientFactory : BinaryFunction<Scope, ParametersHolder, ApiClient> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ApiClient {
        return Builder2()
            .setHttpClient(HttpClientFactory.create(scope.get(Gson::class, null, null), scope.get(ConverterFactory::class, null, null), scope.get(SdkConfig::class, null, null)))
            .setInterceptor(Interceptors.create())
            .setBaseUrl(apiType.fullUrl)
            .setListProvider(scope.get(ListProvider::class, null, null))
            .build()
    }
}
