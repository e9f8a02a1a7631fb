package app.core

/**
 * Builds a PinVerifier from three dependencies fetched from the given scope.
 */
internal val ServiceFactory2 = { scope: Scope, params: ParametersHolder ->
    PinVerifier(
        scope.get(),
        scope.get(),
        scope.get()
    )
}
