package app.core

import android.content.ComponentCallbacks

class LazyComponentResolver(
    private val receiver: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: () -> ParametersHolder
) : LambdaBase<ComponentType>(0), Function0<ComponentType> {
    
    /**
     * Each call performs a fresh lookup in the root scope, and this class caches nothing.
     */
    override fun invoke(): ComponentType = receiver.koinOf().koin().rootScope().resolve(ComponentType::class, qualifier, parameters)
}
