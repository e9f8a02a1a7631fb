/*
 * Builds a NetworkServiceImpl from three scope lookups: the API interface, the Retrofit client and
 * the SDK config. Only the config's logsController is passed on.
 */
package app.core

import com.lorbelio.danskeid.sdk.main.SdkConfig
import retrofit2.Retrofit

internal object NetworkServiceFactory : BinaryFunction<Scope, ParametersHolder, ApiService> {
    override fun invoke(scope: Scope, env: ParametersHolder): ApiService {
        val api = scope.get<DanskeIdApi>()
        val client = scope.get<Retrofit>()
        val sdkConfig = scope.get<SdkConfig>()
        return NetworkServiceImpl(api, client, sdkConfig.logsController)
    }
}
