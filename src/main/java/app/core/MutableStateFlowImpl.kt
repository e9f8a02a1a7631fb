/*
 * Turns StateFlowBase into a settable deferred value. offer stores a value and offerError stores
 * the throwable wrapped in CompletedExceptionally. value and collect read that state back and cast
 * it to T, and select clauses go to the base's slot registration.
 */
package app.core

import kotlinx.coroutines.selects.SelectInstance

class MutableStateFlowImpl<T: Any?>(parent: ParentJob?) : StateFlowBase(true), MirErrorAware<T>, DeferredValue<T> {
  init { initialize(parent) }

  override val isConflatable: Boolean get() = true

  @Suppress("UNCHECKED_CAST")
  override val value: T get() = readState() as T

  override fun offer(value: T): Boolean {
    return setState(value)
  }

  override fun offerError(e: Throwable): Boolean {
    return setState(CompletedExceptionally(e))
  }

  @Suppress("UNCHECKED_CAST")
  override suspend fun collect(): T {
    return awaitValue() as T
  }

  /**
   * Returns the same object, not a separate read-only wrapper.
   */
  override fun asReadOnly(): DeferredValue<T> = this

  override fun <R> registerSelectForMir(select: SelectInstance<R>, goal: suspend (T) -> R) = registerSelectForSlot(select, goal)
}
