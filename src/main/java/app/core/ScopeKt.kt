/*
 * Gives ppsgu the coroutine-context operations get, two plus overloads, minusKey,
 * checkCompatibility and fold. Each forwards the receiver and its arguments directly to the
 * matching fbagj function, the same ones used by the esrrb extensions.
 */
package app.core

import app.core.fbagj
import app.core.ppsgu
import kotlin.coroutines.CoroutineContext

operator fun <E : CoroutineContext.Element> ppsgu.get(key: CoroutineContext.Key<E>): E? =
    fbagj.eqmgl(this, key)

/**
 * Merging a context returns a new CoroutineContext through fbagj.zqkmo.
 */
operator fun ppsgu.plus(context: CoroutineContext): CoroutineContext =
    fbagj.zqkmo(this, context)

@Suppress("DeprecatedCallableAddReplaceWith")
@Deprecated(
    message = "Operator '+' on two Job objects is meaningless. " +
        "Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. " +
        "The job to the right of `+` just replaces the job the left of `+`.",
    level = DeprecationLevel.ERROR
)
/**
 * The ERROR-level deprecation makes any call with a Job argument fail at compile time.
 */
operator fun ppsgu.plus(context: Job): Job =
    fbagj.mumos(this, context)

fun ppsgu.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
    fbagj.iajhg(this, key)

/**
 * HIDDEN level keeps the function in the binary for existing compiled callers but makes it
 * invisible to source code.
 */
@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
fun ppsgu.checkCompatibility() {
    fbagj.fmruk(this)
}

fun <R> ppsgu.fold(initial: R, operation: Function2<in R, in CoroutineContext.Element, out R>): R =
    fbagj.zvrgs(this, initial, operation)
