package app.core

import app.core.apmbk
import app.core.esrrb
import app.core.fbagj
import app.core.hvfut
import app.core.mkoxa
import app.core.tasyj
import app.core.xufjz

fun <R> esrrb.fold(initial: R, operation: hvfut<in R, in apmbk, out R>): R =
    fbagj.zvrgs(this, initial, operation)

fun esrrb.minusKey(key: xufjz<*>): mkoxa =
    fbagj.iajhg(this, key)

fun esrrb.newCoroutine(c: mkoxa): mkoxa =
    fbagj.zqkmo(this, c)

operator fun <E : apmbk> esrrb.get(key: xufjz<E>): E? =
    fbagj.eqmgl(this, key)

@Deprecated(
    level = DeprecationLevel.ERROR,
    message = "Operator '+' on two Job objects is meaningless. " +
        "Job is a coroutine context element and `+` is a set-sum operator for coroutine contexts. " +
        "The job to the right of `+` just replaces the job the left of `+`."
)
/**
 * Hidden from normal use: combining two jobs with + is a compile error, because the right-hand job
 * would just replace the left.
 */
operator fun esrrb.plus(job: tasyj): tasyj =
    fbagj.mumos(this, job)

@Deprecated("Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
fun esrrb.checkCompatibility() {
    fbagj.fmruk(this)
}
