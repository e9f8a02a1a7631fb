/*
 * Each time it is invoked, it resolves the OceanSdk instance from the Koin root scope reached
 * through the receiver. Unlike the ComponentType resolver, its parameters supplier may be null.
 */
package app.core

import android.content.ComponentCallbacks
import com.lorbelio.danskeid.sdk.main.OceanSdk

class OceanSdkResolver(
    private val receiver: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : LambdaBase<OceanSdk>(0), Function0<OceanSdk> {
    
    override fun invoke(): OceanSdk = receiver.koinOf().scopeRegistry.rootScope.get(OceanSdk::class, qualifier, parameters)
}

/** CoreApplication's lazy lookup of the SDK. */
typealias KoinResolveSupplier = OceanSdkResolver
