/*
 * Continuation that resumes ContextFlow.collect: invokeSuspend stores the result, sets the top bit
 * of label and calls owner.collect with itself, so collect can pick up from its saved label.
 */
package app.core

import kotlin.coroutines.Continuation

internal class ResumeContinuation2(internal val owner: ContextFlow, completion: Continuation<Unit>) :
  ResumableContinuation(completion) {

  internal var result: Any? = null
  internal var label: Int = 0

  override fun invokeSuspend(result: Any?): Any? {
    this.result = result
    label = label or Integer.MIN_VALUE
    return (owner).collect(null, this)
  }

  internal var cachedArg0: Any? = null

  internal var cachedArg1: Any? = null

  internal var cachedArg2: Any? = null

  internal var cachedArg3: Any? = null

  internal var cachedArg4: Any? = null

  internal var cachedArg5: Any? = null
}
