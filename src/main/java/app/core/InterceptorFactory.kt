package app.core

/**
 * Builds the interceptor that encrypts the session's requests, from the scope's dependencies; the
 * parameters are not used. The session repository is reached at the interceptor's first use: it
 * calls the API whose client holds this interceptor.
 */
internal object InterceptorFactory : (Scope, ParametersHolder) -> EncryptedSessionInterceptor {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EncryptedSessionInterceptor =
        EncryptedSessionInterceptor(LazySessionStore(scope), scope.get(), scope.get(), scope.get(), scope.get())
}

private class LazySessionStore(scope: Scope) : SessionStore2 {
    private val store: SessionStore2 by lazy { scope.get<SessionStore2>() }

    override fun fetchSettings(bundleId: String) = store.fetchSettings(bundleId)

    override fun fetchSession() = store.fetchSession()
}
