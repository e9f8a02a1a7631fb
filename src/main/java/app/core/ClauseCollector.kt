/*
 * Gathers select clauses for one continuation and runs them when the result is awaited. onSend,
 * onAwait, onTimeout and onJoin only queue clause objects in clauses, while onReceive registers
 * through SelectImpl at once. awaitResult runs the queued clauses only if state is not yet
 * completed, sends any thrown error to state.fail, and then returns state.result in every case.
 * Clauses must therefore be added before awaitResult is called.
 */
package app.core

import kotlin.coroutines.Continuation
import kotlinx.coroutines.selects.SelectClause2

@PublishedApi
internal class ClauseCollector<R> constructor(continuation: Continuation<R>) : SelectBuilder2<R> {
	val state: SelectState<R> = SelectState(continuation)
	val clauses: ArrayList<() -> Unit> = ArrayList()

	override fun <P, Q> onSend(select: SelectClause2<in P, out Q>, param: P, block: (Q, Continuation<R>) -> Any?) {
		clauses.add(SelectSendClause(this, select, param, block))
	}

	/**
	 * Unlike the queued clauses, this one is registered immediately, so the shuffle never applies
	 * to it.
	 */
	override fun <P, Q : Any?> onReceive(select: SelectClause2<in P, out Q>, block: (Q, Continuation<R>) -> Any?) {
		SelectImpl.registerReceive(this, select, block)
	}

	@PublishedApi
	internal fun awaitResult(): Any? {
		if (!state.isCompleted) {
			runCatching {
				// Clauses are registered in random order so no clause is favoured.
				clauses.shuffle()
				clauses.forEach { it() }
			}.onFailure { e ->
				state.fail(e)
			}
		}
		return state.result
	}

	override fun <Q : Any?> onAwait(deferred: DeferredValue<Q>, block: Q.(Continuation<R>) -> Any?) {
		clauses.add(DeferredAwaitClause(this, deferred, block))
	}

	@PublishedApi
	internal fun reportFailure(e: Throwable) {
		state.fail(e)
	}

	override fun onTimeout(timeMillis: Long, block: Function1<Continuation<R>, Any?>) {
		clauses.add(TimeoutClause(this, timeMillis, block))
	}

	override fun onJoin(target: JoinTarget, block: Function1<Continuation<R>, Any?>) {
		clauses.add(DialogShowAction(this, target, block))
	}
}
