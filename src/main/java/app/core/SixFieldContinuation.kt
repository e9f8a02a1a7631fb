/*
 * Continuation for FlowCollectWrapper.collect: on resume it saves the result into result, sets the
 * top bit of state, and re-enters the owner's collect, passing itself.
 */
package app.core

import kotlin.coroutines.Continuation

class SixFieldContinuation<T>(
    private val owner: FlowCollectWrapper,
    completion: Continuation<T?>
) : ResumableContinuation<T, Any?>(completion) {
    var state = 0
    var fieldOne: Any? = null
    var fieldTwo: Any? = null
    var fieldThree: Any? = null
    var result: Any? = null
    var fieldFive: Any? = null
    var fieldSix: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        state = state or Int.MIN_VALUE
        return owner.collect(null, this)
    }
}
