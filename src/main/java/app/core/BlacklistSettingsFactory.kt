package app.core

import android.content.ComponentCallbacks
import app.core.fgleq
import app.core.sirgh
import app.core.vcduh
import app.core.wrbor
import app.core.zpdjr

class BlacklistSettingsFactory(private val callbacks: ComponentCallbacks, private val qualifier: wrbor?, private val parameters: sirgh<*>?) : vcduh<Any>(0), sirgh<Any> {
    /**
     * Resolves a BlacklistSettingsStoreImpl on every invoke; a null qualifier or parameters passes
     * through unchanged.
     */
    override fun invoke(): Any = zpdjr.qenmk(callbacks).kwjum().xjhxk().yddbr(fgleq.onkuk(BlacklistSettingsStoreImpl::class.java), qualifier, parameters)
}
