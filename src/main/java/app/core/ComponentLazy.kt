/*
 * Function object that, on each call, resolves a PushOtpCallbacks from the root scope reached
 * through koinOf, passing qualifier and parameters.
 */
package app.core

import android.content.ComponentCallbacks

class ComponentLazy(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> PushOtpCallbacks {
    override fun invoke(): PushOtpCallbacks {
        return callbacks.koinOf().scopeRegistry.rootScope.get(qualifier, parameters)
    }
}
