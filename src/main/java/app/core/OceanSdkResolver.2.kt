/*
 * Resolves OceanSdk from the Koin container of an Android component each time it is invoked,
 * passing on the stored qualifier and parameters.
 */
package app.core

import android.content.ComponentCallbacks

import com.lorbelio.danskeid.sdk.main.OceanSdk

import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class OceanSdkResolver(
    private val context: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : Function0<OceanSdk> {
    /**
     * It caches nothing, so every call does a fresh container lookup.
     */
    override fun invoke(): OceanSdk = context.getKoin()
        .get<OceanSdk>(qualifier = qualifier, parameters = parameters)
}
