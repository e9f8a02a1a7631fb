package app.core

import android.content.ComponentCallbacks
import org.koin.core.context.GlobalContext
import org.koin.core.error.NoBeanDefFoundException
import org.koin.core.component.KoinComponent

/**
 * Always resolves from the root scope, never from a narrower scope.
 */
inline fun <reified T : Any> ComponentCallbacks.inject(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = koinOf().scopeRegistry.rootScope.get(T::class, qualifier, parameters)

/**
 * Uses the holder's own Koin when it has one, otherwise the global instance.
 */
fun ComponentCallbacks.koinOf(): Koin = when (this) {
    is KoinComponent -> this.getKoin()
    else -> GlobalContext.get()
}

/**
 * Lazy inject Koin instance
 * @param qualifier
 * @param parameters
 */
inline fun <reified T : Any> ComponentCallbacks.injectLazy(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
) = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
    // Resolution waits until first access and runs once under a lock.
    inject<T>(
        qualifier,
        parameters
    )
}

/**
 * Resolves an instance from the root scope by two types and returns it as [S].
 * @param parameters
 */
@Throws(NoBeanDefFoundException::class)
inline fun <reified S, reified P> ComponentCallbacks.getOrNull(
    noinline parameters: ParametersDefinition? = null
): S {
    val secondaryType = S::class
    return koinOf().scopeRegistry.rootScope.get<Any>(P::class, null, parameters) as S
}
