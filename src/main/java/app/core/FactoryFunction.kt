/*
 * Two-argument factory that ignores its scope and parameters and returns a new IdUrlBuilder on
 * each call.
 */
package app.core

import kotlin.jvm.internal.Lambda

object FactoryFunction : Lambda<IdUrlBuilder>(2), (Scope, ParametersHolder) -> IdUrlBuilder {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IdUrlBuilder =
        IdUrlBuilder()
}
