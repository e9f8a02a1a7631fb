/*
 * Defers resolving an InjectedService until invoked, so the Koin lookup happens at call time
 * rather than at construction.
 */
package app.core

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/**
 * Resolves an [InjectedService] from the root Koin scope of [callbacks].
 */
class KoinInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> Any {

    override fun invoke(): Any {
        // Each call queries Koin again with the stored qualifier and parameters, either of which
        // may be null.
        return callbacks.getKoin().get<InjectedService>(qualifier, parameters)
    }
}
