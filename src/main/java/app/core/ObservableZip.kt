package app.core

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.functions.BiFunction

/**
 * Merges the specified observable sequence into the one by pairing elements only
 * whenever the current observable sequence produces an element.
 *
 * @param other The other observable sequence.
 * @return An observable sequence containing pairs of the elements of both sequences.
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T, U> Observable<T>.withLatestTuple(other: ObservableSource<U>): Observable<Pair<T, U>> =
    withLatestFrom(other, BiFunction<T, U, Pair<T, U>> { t, u -> Pair(t, u) })

/**
 * Merges the specified observable sequence into the one by using a function only
 * whenever the current observable sequence produces an element.
 *
 * @param other The other observable sequence.
 * @param combiner The function to call for each element of the first sequence with the
 * current element of the second sequence.
 * @return An observable sequence containing the result of combining elements of
 * both using a specified function.
 */
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T, U, R : Any> Observable<T>.withLatestWith(other: ObservableSource<U>,
    combiner: (T, U) -> R): Observable<R> = withLatestFrom(other, BiFunction<T, U, R> { t, u -> combiner(t, u) })
