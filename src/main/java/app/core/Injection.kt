/*
 * Fill a mutable property with an instance of its reified type. The instance is resolved from a
 * given container's root scope, from the global context's root scope, or from an explicit scope.
 */
package app.core

import kotlin.reflect.KMutableProperty0
import org.koin.core.context.GlobalContext

inline fun <reified T : Any> KMutableProperty0<T>.injectWithScope(koin: Koin) {
    set(koin.scopeRegistry.rootScope.get(T::class))
}

inline fun <reified T : Any> KMutableProperty0<T>.injectWithRootScope() {
    set(GlobalContext.get().scopeRegistry.rootScope.get(T::class))
}

inline fun <reified T : Any> KMutableProperty0<T>.injectWith(scope: Scope) {
    set(scope.get(T::class))
}
