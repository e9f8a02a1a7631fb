/*
 * A continuation frame for a suspending Resource.collect. The saved fields hold values across a
 * suspension. On resume, invokeSuspend stores the result, sets the sign bit of labelBits and calls
 * owner.collect again with this frame as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableCall2 internal constructor(private val owner: Resource, completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    override fun invokeSuspend(result: Result<Any?>) = run {
        labelBits = Integer.MIN_VALUE or labelBits
        this@ResumableCall2.result = result;
        owner.collect(null, this)
    }

    var result: Result<Any?> = Result.success(null)

    var savedFirst: Any? = null

    var labelBits: Int = 0

    var savedSecond: Any? = null

    var savedThird: Any? = null

    var savedFourth: Any? = null
    var savedFifth: Any? = null
}
