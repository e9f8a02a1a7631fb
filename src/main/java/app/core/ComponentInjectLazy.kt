/*
 * On every invoke, looks up a DeepLinkController in the root scope reached through the callbacks,
 * with the stored qualifier and parameters, and caches nothing itself.
 */
package app.core

import android.content.ComponentCallbacks

class ComponentInjectLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier, private val parameters: () -> ParametersHolder) : () -> Any {
    override fun invoke(): Any {
        return callbacks.koinOf().scopeRegistry.rootScope.get<DeepLinkController>(DeepLinkController::class, qualifier, parameters )
    }
}
