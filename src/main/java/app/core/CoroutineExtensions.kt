/*
 * Gives Deferred the coroutine-context operations minus, get, fold and two plus overloads, plus a
 * hidden cancel; each one forwards to the matching JobDefaults function with the Deferred as its
 * first argument.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Deferred

@Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
)
/**
 * HIDDEN keeps this symbol linkable from already compiled callers while new source cannot see it.
 */
fun <T> Deferred<T>.ignoreDeferred() = JobDefaults.cancel(this)
operator fun <T> Deferred<T>.minus(key: CoroutineContext.Key<*>): CoroutineContext = JobDefaults.minusKey(this, key)
@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Operator '+' on two Job objects is meaningless. Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. The job to the right of `+` just replaces the job the left of `+`."
)
/**
 * ERROR level makes any source call fail to compile, so only the declaration remains usable.
 */
operator fun <T> Deferred<T>.plus(job: Job): Job = JobDefaults.plusJob(this, job)

public fun <T, R> Deferred<T>.fold(initial: R, operation: BinaryFunction<in R, in CoroutineContext.Element, out R>): R = JobDefaults.fold(this, initial, operation)
public operator fun <T, E : CoroutineContext.Element> Deferred<T>.get(key: CoroutineContext.Key<E>): E? = JobDefaults.get(this, key)
operator fun <T> Deferred<T>.plus(context: CoroutineContext): CoroutineContext = JobDefaults.plusContext(this, context)
