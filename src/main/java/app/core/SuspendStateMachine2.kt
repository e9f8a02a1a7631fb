/*
 * Holds the locals and label of process across suspensions. On resume it stores the result and
 * calls process again with this object as the continuation.
 */
package app.core

import kotlin.coroutines.Continuation

class SuspendStateMachine2(comp: Continuation<Any?>?) : ContinuationImpl(comp) {
    var savedState1: Any? = null
    var savedState2: Any? = null
    var savedState3: Any? = null
    var savedState4: Any? = null
    var savedState5: Any? = null
    var savedState6: Any? = null
    var savedState7: Any? = null
    var savedState8: Any? = null
    var coroutineLabel: Int = 0
    override fun invokeSuspend(result: Any): Any? {
        // The resume result goes into savedState4, since this frame has no separate result field.
        this.savedState4 = result
        this.coroutineLabel = this.coroutineLabel or Integer.MIN_VALUE
        return SuspendFunctions.process(null, null, this)
    }
}
