/*
 * Resolves the imported SDK main class from the Koin root scope reached through the callbacks,
 * with the stored qualifier and parameters, on every call.
 */
package app.core

import android.content.ComponentCallbacks

import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.core.parameter.ParametersHolder

internal class LazyOceanSdkInjector(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> OceanSdk {
    override fun invoke(): OceanSdk =
        callbacks.koinOf().scopeRegistry.rootScope.get(OceanSdk::class, qualifier, parameters)

}
