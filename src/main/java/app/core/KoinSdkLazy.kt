/*
 * Each invocation looks up OceanSdk in the root scope of the Koin instance reached through
 * callbacks, using the stored qualifier and parameters.
 */
package app.core

import android.content.ComponentCallbacks

import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.core.qualifier.Qualifier

class KoinSdkLazy(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier,
                   private val parameters: ParametersDefinition) : () -> Any {
    override fun invoke(): Any {
        val scope = callbacks.koinOf().scopeRegistry
        return scope.rootScope.get(OceanSdk::class, qualifier, parameters)
    }
}
