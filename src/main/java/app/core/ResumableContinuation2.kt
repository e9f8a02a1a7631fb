/*
 * Continuation that stores each resumed result, marks resultState, and hands itself back to
 * bjgeh.dispatch.
 */
package app.core

import app.core.bjgeh
import kotlin.coroutines.Continuation

internal class ResumableContinuation2(completion: Continuation<Any?>?) : ResumableContinuation(completion) {

	@JvmField
	public var resultState: Int = 0

	@JvmField
	public var resultValue: Any? = null

	@JvmField
	var scratch: Any? = null

	override fun invokeSuspend(result: Any?): Any? {
		resultValue = result
		// The OR sets only the sign bit and keeps the lower bits; for example, state 1 becomes
		// 0x80000001.
		resultState = resultState or Int.MIN_VALUE
		return bjgeh.dispatch(null, this)
	}
}
