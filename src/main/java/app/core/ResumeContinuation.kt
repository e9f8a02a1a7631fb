/*
 * Holds the suspension state for CoroutineTasks.execute. On resume it stores the result, sets the
 * sign bit of label, and re-enters execute with itself.
 */
package app.core

class ResumeContinuation(completion: Completion<Any?>?) : ResumableContinuation(completion) {
    var result: Any? = null
    var label = 0
    var spillA: Any? = null
    var spillB: Any? = null
    var spillC: Any? = null
    var spillD: Any? = null

    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return CoroutineTasks.execute(null, null, this)
    }
}
