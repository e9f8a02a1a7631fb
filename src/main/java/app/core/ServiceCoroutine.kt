/*
 * Continuation state for SuspendService.execute: on resume it stores the result, sets the sign bit
 * of label and calls execute again with itself.
 */
package app.core

class ServiceCoroutine(private val owner: SuspendService, completion: ContinuationCallback<ServiceResult>?) :
    ResumableContinuation(completion) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return owner.execute(null, this)
    }
}
