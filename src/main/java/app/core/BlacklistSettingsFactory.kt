/*
 * On each invoke, resolves BlacklistSettingsStoreImpl from the Koin root scope reached through the
 * given ComponentCallbacks, passing along the optional qualifier and parameters.
 */
package app.core

import android.content.ComponentCallbacks
import org.koin.core.qualifier.Qualifier
class BlacklistSettingsFactory(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: Function0<*>?) : LambdaBase<Any>(0), Function0<Any> {
    override fun invoke(): Any = callbacks.koinOf().scopeRegistry.rootScope.get(BlacklistSettingsStoreImpl::class, qualifier, parameters as ParametersDefinition?)
}
