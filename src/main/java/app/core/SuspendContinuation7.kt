/*
 * Holds the suspension state for a call on owner and resumes it by handing itself back to
 * owner.continueWith.
 */
package app.core

import kotlin.coroutines.Continuation

class SuspendContinuation7(private val owner: SuspendOwner, completion: Continuation<Any?>?) : ContinuationBase(completion) {
  var savedState: Any? = null
  var savedTemp: Any? = null
  var label: Int = 0
  var result: Any? = null

  override fun invokeSuspend(result: Any): Any? {
    this.result = result
    // The sign bit of label is set while its lower bits are kept.
    label = label or Integer.MIN_VALUE
    return owner.continueWith(null, this)
  }
}
