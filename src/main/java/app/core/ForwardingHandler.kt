/*
 * A select clause whose registration hands the outer SelectImpl, the select instance, the
 * parameter and the block to SelectImpl.registerClauseImpl.
 */
package app.core

import kotlinx.coroutines.selects.SelectClause2
import kotlinx.coroutines.selects.SelectInstance

class ForwardingHandler internal constructor(private val outer: SelectImpl<*>) : SelectClause2 {
    override fun clxrp(select: SelectInstance<*>, param: Any?, block: Function2<*, *, *>) {
        SelectImpl.registerClauseImpl(outer, select, param, block)
    }
}
