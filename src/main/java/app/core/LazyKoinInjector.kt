package app.core

import android.content.ComponentCallbacks

internal class LazyKoinInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersList)?
) : () -> InjectedService {
    /**
     * Resolves from the root scope on every call; nothing is cached here.
     */
    override fun invoke(): InjectedService =
        callbacks.koinOf().scopeRegistry.rootScope.get(InjectedService::class, qualifier, parameters)

}
