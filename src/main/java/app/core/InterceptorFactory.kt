package app.core

/**
 * Builds the interceptor that encrypts the session's requests, from the scope's dependencies; the
 * parameters are not used.
 */
internal object InterceptorFactory : (Scope, ParametersHolder) -> EncryptedSessionInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EncryptedSessionInterceptor =
        EncryptedSessionInterceptor(scope.get(), scope.get(), scope.get(), scope.get(), scope.get())
}
