/*
 * Each invocation resolves a PushOtpCallbacks from the root scope reached through callbacks, using
 * qualifier and parameters.
 */
package app.core

import android.content.ComponentCallbacks

class ComponentResolver2(val callbacks: ComponentCallbacks, val qualifier: Qualifier?, val parameters: ParametersDefinition?) : () -> Any {
  override fun invoke(): Any =
    callbacks.koinOf().scopeRegistry.rootScope.get<PushOtpCallbacks>(qualifier, parameters)
}
