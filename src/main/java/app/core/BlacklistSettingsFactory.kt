package app.core

import android.content.ComponentCallbacks
import app.core.sirgh
import app.core.vcduh
import app.core.wrbor

class BlacklistSettingsFactory(private val callbacks: ComponentCallbacks, private val qualifier: wrbor?, private val parameters: sirgh<*>?) : vcduh<Any>(0), sirgh<Any> {
    /**
     * Resolves a BlacklistSettingsStoreImpl on every invoke; a null qualifier or parameters passes
     * through unchanged.
     */
    override fun invoke(): Any = callbacks.koinOf().scopeRegistry.rootScope.get(BlacklistSettingsStoreImpl::class, qualifier, parameters as ParametersDefinition?)
}
