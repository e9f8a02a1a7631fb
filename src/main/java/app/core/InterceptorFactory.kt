package app.core

import com.google.gson.Gson
import com.lorbelio.danskeid.sdk.main.SdkConfig

/**
 * Builds the EncryptedSessionInterceptor from scope dependencies; the call parameters are not used.
 */
internal object InterceptorFactory : BinaryFunction<Scope, ParametersHolder, EncryptedSessionInterceptor> {
    override fun invoke(scope: Scope, params: ParametersHolder): EncryptedSessionInterceptor {
        return EncryptedSessionInterceptor(
            scope.get<SessionStore2>(),
            scope.get<SessionStore>(),
            scope.get<CryptoProvider>(),
            scope.get<Gson>(),
            scope.get<SdkConfig>()
        )
    }
}
