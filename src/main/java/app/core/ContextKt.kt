/*
 * Gives esrrb the coroutine-context operations fold, minusKey, newCoroutine, get, plus and
 * checkCompatibility. Each one forwards its receiver first, then its arguments, straight to the
 * matching fbagj function, so all behaviour lives in fbagj.
 */
package app.core

import app.core.esrrb
import app.core.fbagj
import kotlin.coroutines.CoroutineContext

fun <R> esrrb.fold(initial: R, operation: Function2<in R, in CoroutineContext.Element, out R>): R =
    fbagj.zvrgs(this, initial, operation)

fun esrrb.minusKey(key: CoroutineContext.Key<*>): CoroutineContext =
    fbagj.iajhg(this, key)

fun esrrb.newCoroutine(c: CoroutineContext): CoroutineContext =
    fbagj.zqkmo(this, c)

operator fun <E : CoroutineContext.Element> esrrb.get(key: CoroutineContext.Key<E>): E? =
    fbagj.eqmgl(this, key)

/**
 * ERROR level rejects any call at compile time, while the function stays in the binary.
 */
@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Operator '+' on two Job objects is meaningless. " +
        "Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. " +
        "The job to the right of `+` just replaces the job the left of `+`."
)
operator fun esrrb.plus(job: Job): Job =
    fbagj.mumos(this, job)

@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
fun esrrb.checkCompatibility() {
    fbagj.fmruk(this)
}
