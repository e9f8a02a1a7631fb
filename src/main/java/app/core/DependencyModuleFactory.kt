/*
 * Builds a PinAuthenticator from five dependencies resolved out of the scope, ignoring the
 * parameters, and returns it as a PinVerifier3.
 */
package app.core

val DependencyModuleFactory: (Scope, ParametersHolder) -> PinVerifier3 = { scope, _ ->
    val cryptoProvider = scope.get<CryptoProvider>()
    val deviceInfoProvider = scope.get<DeviceInfoProvider>()
    val sessionStore = scope.get<SessionStore>()
    val keyHolder = scope.get<KeyHolder2>()
    val api = scope.get<ApiService>()
    PinAuthenticator(cryptoProvider, deviceInfoProvider, sessionStore, keyHolder, api)
}
