/*
 * Resumption frame for Emitter.emit holding a label, a result and seven saved slots; on resume it
 * stores the result, sets label's top bit and re-enters emit with itself.
 */
package app.core

import kotlin.coroutines.Continuation

class EmitterContinuation(private val owner: Emitter, completion: Continuation<Any>?) : ContinuationImpl(completion) {
    var label: Int = 0
    var saved1: Any? = null
    var saved2: Any? = null
    var saved3: Any? = null
    var saved4: Any? = null
    var saved5: Any? = null
    var result: Any? = null
    var saved6: Any? = null
    var saved7: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
