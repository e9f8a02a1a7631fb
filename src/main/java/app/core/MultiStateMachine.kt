/*
 * Holds the locals and label of processAll across suspensions. On resume it records the result and
 * calls processAll again with this object as the continuation.
 */
package app.core

import kotlin.coroutines.Continuation

class MultiStateMachine(comp: Continuation<Any?>?) : ContinuationImpl(comp) {
    var savedState1: Any? = null
    var savedState2: Any? = null
    var savedState3: Any? = null
    var savedState4: Any? = null
    var savedState5: Any? = null
    var savedState6: Any? = null
    var savedState7: Any? = null
    var savedState8: Any? = null
    var savedState9: Any? = null
    var coroutineLabel: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // The sign bit set on the label is how processAll can tell that it is resuming this frame
        // rather than starting a fresh call.
        this.coroutineLabel = this.coroutineLabel or Integer.MIN_VALUE
        return SuspendFunctions.processAll(null, null, null, null, this)
    }
}
