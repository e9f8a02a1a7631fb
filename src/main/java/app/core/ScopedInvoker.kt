/*
 * On every call, asks scope.getOrNull for an Any instance under the qualifier key, forwarding the
 * optional parameters initializer.
 */
package app.core

import kotlin.jvm.internal.Lambda
import app.core.ParametersHolder
import org.koin.core.qualifier.Qualifier
import app.core.Scope

class ScopedInvoker(
    private val scope: Scope,
    private val key: Qualifier?,
    private val initializer: (() -> ParametersHolder)?,
) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        return scope.getOrNull<Any>(Any::class, key, initializer)
    }
}
