/*
 * Gives DerivedJob the coroutine-context operations of a Job: element lookup, folding, combining,
 * removing a key and cancelling.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job

// Each function delegates to the matching one in JobDefaults.

fun <E : CoroutineContext.Element> DerivedJob.observeJob(key: CoroutineContext.Key<E>): E? = JobDefaults.get(this, key)

fun <R> DerivedJob.foldJobs(initial: R, operation: (R, CoroutineContext.Element) -> R): R = JobDefaults.fold(this, initial, operation)

/**
 * ERROR level makes every call site fail to compile, and the message explains why adding two Jobs
 * is pointless.
 */
@Deprecated(message = "Operator '+' on two Job objects is meaningless. " +
        "Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. " +
        "The job to the right of `+` just replaces the job the left of `+`.",
        level = DeprecationLevel.ERROR)
public operator fun DerivedJob.plus(other: Job): Job = JobDefaults.plus(this, other)

/**
 * WARNING level still compiles, so existing callers keep working.
 */
@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.WARNING)
public fun DerivedJob.cancelJobs() {
    JobDefaults.cancel(this)
}

/**
 * Unlike the Job overload, combining with a general context is allowed and returns the merged
 * context.
 */
public operator fun DerivedJob.plus(coroutineContext: CoroutineContext): CoroutineContext = JobDefaults.plus(this, coroutineContext)

public operator fun DerivedJob.minus(key: CoroutineContext.Key<*>): CoroutineContext = JobDefaults.minusKey(this, key)
