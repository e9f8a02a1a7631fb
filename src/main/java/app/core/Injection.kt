package app.core

/**
 * Each variant resolves T by its reified class and stores it with set.
 */
inline fun <reified T : Any> Definition<T>.injectWithScope(koin: Koin) {
    set(koin.scopeRegistry.rootScope.get(T::class))
}

inline fun <reified T : Any> Definition<T>.injectWithRootScope() {
    set(ServiceHolder.koin.scopeRegistry.rootScope.get(T::class))
}

inline fun <reified T : Any> Definition<T>.injectWith(scope: Scope) {
    set(scope.get(T::class))
}
