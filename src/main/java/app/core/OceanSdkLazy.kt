/*
 * Looks up an OceanSdk in the Koin root scope reached from the given ComponentCallbacks, using the
 * stored qualifier and parameter supplier; each invoke repeats the lookup.
 */
package app.core

import android.content.ComponentCallbacks

import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.core.parameter.ParametersHolder

internal class OceanSdkLazy(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier,
    private val parameters: () -> ParametersHolder
) : () -> OceanSdk {

    override fun invoke(): OceanSdk =
        callbacks
            .koinOf()
            .scopeRegistry
            .rootScope
            .get(
                clazz = OceanSdk::class,
                qualifier = qualifier,
                parameters = parameters,
            )
}
