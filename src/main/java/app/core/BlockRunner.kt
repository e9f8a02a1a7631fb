/*
 * Lets a select clause run against its owner by forwarding the instance and block to
 * StateOwner.doSelect, with 2 as the fixed third argument.
 */
package app.core

import kotlinx.coroutines.selects.SelectInstance

class BlockRunner internal constructor(
    private val owner: StateOwner
) : DeferredValue {
    override fun <R> apply(instance: SelectInstance<R>, block: suspend (Any?) -> R) {
        StateOwner.doSelect(owner, instance, 2, block)
    }
}
