package app.core

import app.core.hvfut
import app.core.mjbju
import app.core.yhcmx

class ForwardingHandler internal constructor(private val outer: SelectImpl<*>) : mjbju {
    /**
     * Passes the outer SelectImpl and all arguments unchanged to registerClauseImpl.
     */
    override fun clxrp(select: yhcmx<*>, param: Any?, block: hvfut<*, *, *>) {
        SelectImpl.registerClauseImpl(outer, select, param, block)
    }
}
