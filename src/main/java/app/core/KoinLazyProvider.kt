package app.core

import android.content.ComponentCallbacks

internal class KoinLazyProvider(
    private val component: ComponentCallbacks,
    private val qualifier: ScopeNamed?,
    private val parameters: () -> ParametersHolder
) : () -> Source{
    /**
     * Resolves a Source from the root scope on every call; nothing is cached here.
     */
    override fun invoke(): Source {
        return component.koinOf().scopeRegistry.rootScope.get(
            clazz = Source::class,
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
