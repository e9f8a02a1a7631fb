/*
 * Holds the locals of SuspendHelper.execute between suspensions. On resume, invokeSuspend stores
 * the result, sets label's sign bit and re-enters execute with null arguments and this state.
 */
package app.core

import kotlin.coroutines.Continuation

/**
 * Continuation state for [SuspendHelper.execute].
 */
internal class SuspendState(
    cont: Continuation<Any?>,
) : ResumableContinuation(cont) {
    var key: Any? = null
    var sink: Any? = null
    var cached: Any? = null
    var pending: Any? = null
    var label = 0
    var item: Any? = null
    var window: Any? = null

    var result: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or (1 shl 31)
        return SuspendHelper.execute(null, null, this)
    }
}
