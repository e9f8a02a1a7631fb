/*
 * Continuation for a suspending receive: on resume it stores the result, sets the top bit of
 * state, and re-enters ChannelUtils.receive with itself.
 */
package app.core

import kotlin.coroutines.Continuation

class FlowOwnerContinuation internal constructor(
    private val owner: FlowIterator<*>,
    completion: Continuation<Boolean>
) : ResumableContinuation<Boolean, Any?>(completion) {
    var state = 0
    var result: Any? = null
    var value: Any? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return ChannelUtils.receive(null, this)
    }
}
