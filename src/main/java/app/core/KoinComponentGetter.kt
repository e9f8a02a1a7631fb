/*
 * Deferred lookup of BlacklistSettings: each invoke asks the Koin container reached through the
 * given ComponentCallbacks for it, using the stored qualifier and parameters.
 */
package app.core

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class KoinComponentGetter(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> BlacklistSettings {
    override fun invoke() = callbacks.getKoin().get<BlacklistSettings>(qualifier, parameters)
}
