package app.core

import android.content.ComponentCallbacks

internal class KoinLazyProvider(
    private val component: ComponentCallbacks,
    private val qualifier: ScopeNamed?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IdUrlBuilder {
    /**
     * Resolves the IdUrlBuilder from the root scope on every call; nothing is cached here.
     */
    override fun invoke(): IdUrlBuilder {
        return component.koinOf().scopeRegistry.rootScope.get(
            clazz = IdUrlBuilder::class,
            qualifier = qualifier,
            parameters = parameters
        )
    }

    companion object {
        /**
         * Runs when KoinLazyProvider is first initialized, before any instance can resolve.
         */
        init {
            Bootstrap2.beginOnce()
        }
    }

}
