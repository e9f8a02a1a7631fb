/*
 * Kotlin-friendly withLatestFrom overloads for Single. One adapts a Kotlin Function2 combiner
 * through TwoArgAdapter, and the other pairs the two items using TupleCombiner.instance.
 */
package app.core

import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * Wraps combiner in TwoArgAdapter and delegates to the withLatestFrom overload that accepts it.
 */
@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
fun <T, U, R> Single<T>.withLatestFrom(other: SingleSource<U>, combiner: Function2<in T, in U, out R>): Single<R> =
        withLatestFrom(other, TwoArgAdapter<T, U, R>(combiner))

/**
 * Without a combiner, each pair of items becomes a Pair through TupleCombiner.
 */
@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
fun <T, U> Single<T>.withLatestFrom(other: SingleSource<U>): Single<Pair<T, U>> =
        withLatestFrom(other, TupleCombiner.instance)
