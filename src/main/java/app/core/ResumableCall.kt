/*
 * Continuation holding the suspended state of SafeFlowCollector2.emit. On resume, it stores the
 * result and marks resumeState, then calls emit again with itself.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class ResumableCall<T>(
    private val owner: SafeFlowCollector2<T>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var firstArg: Any? = null
    var secondArg: Any? = null
    var temp: Any? = null
    var resumeState: Int = 0
    var result: Any? = null
    var thirdArg: Any? = null

    public override fun invokeSuspend(overriddenResult: Result<Any?>): Any? {
        this.result = overriddenResult
        // Setting the sign bit flags a resumed call, keeping the lower bits as the saved state.
        resumeState = resumeState or Int.MIN_VALUE
        return owner.emit(null, this)
    }
}
