/*
 * When resumed, this holds the result, marks the label and re-enters SuspendRunner.run with itself
 * as the continuation.
 */
package app.core

import kotlin.coroutines.Continuation

// Continuation state of SuspendRunner.run
class SuspendStateMachine(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var result: Any? = null
    var label: Int = 0
    var savedState1: Any? = null
    var savedState2: Any? = null
    var savedState3: Any? = null
    var savedState4: Any? = null
    var savedState5: Any? = null

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // OR-ing Integer.MIN_VALUE sets only the sign bit and keeps the low bits; for example,
        // label 2 becomes -2147483646.
        this.label = this.label or Integer.MIN_VALUE
        return SuspendRunner.run(null, null, null, this)
    }
}
