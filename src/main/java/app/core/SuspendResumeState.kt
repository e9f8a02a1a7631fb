/*
 * Holds one suspended call's state: nine saved arguments, the last Result and a label, resuming by
 * handing itself to SuspendFunctions.resumeSuspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class SuspendResumeState(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var thirdArg: Any? = null
    var fourthArg: Any? = null
    var fifthArg: Any? = null
    var sixthArg: Any? = null
    var seventhArg: Any? = null
    var eighthArg: Any? = null
    var ninthArg: Any? = null
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit while keeping the lower bits of label unchanged, so resumeSuspended
        // sees this state with that bit set.
        label = label or Int.MIN_VALUE
        return SuspendFunctions.resumeSuspended(null, null, this)
    }
}
