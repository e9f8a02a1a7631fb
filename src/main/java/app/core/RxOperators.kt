package app.core

import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport

/**
 * Wraps combiner in the two-argument adapter the base overload takes.
 */
@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
fun <T, U, R> Deferred2<T>.withLatestFrom(other: ChallengeResult<U>, combiner: Function2<in T, in U, out R>): Deferred2<R> =
        withLatestFrom(other, TwoArgAdapter<T, U, R>(combiner))

/**
 * Without a combiner, each pair of items becomes a Tuple2 through TupleCombiner.
 */
@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
fun <T, U> Deferred2<T>.withLatestFrom(other: ChallengeResult<U>): Deferred2<Tuple2<T, U>> =
        withLatestFrom(other, TupleCombiner.instance)
