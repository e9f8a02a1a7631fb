/*
 * Thin RxJava helpers that cast or filter a Maybe by type and flatten or concatenate Maybe
 * sources.
 */
package app.core

import io.reactivex.annotations.BackpressureKind
import io.reactivex.annotations.BackpressureSupport
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport
import io.reactivex.Observable
import io.reactivex.Maybe
import io.reactivex.MaybeSource
import io.reactivex.Flowable

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
inline fun <reified R : Any> castObservable(source: Maybe<*>): Maybe<R> {
    // A success value that is not an R errors with ClassCastException; ofType below completes
    // empty instead.
    return source.cast(R::class.java)
}

@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
inline fun <reified R : Any> ofTypeObservable(source: Maybe<*>): Maybe<R> {
    return source.ofType(R::class.java)
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T> dematerializeMaybe(source: Observable<Maybe<T>>): Observable<T> {
    // Empty inner Maybes emit nothing, an inner error ends the stream, and results may arrive out
    // of source order.
    return source.flatMapMaybe { it }
}

@BackpressureSupport(BackpressureKind.FULL)
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T> concatEager(iterable: Iterable<MaybeSource<T>>): Flowable<T> {
    // Maybe.concat subscribes to each source only after the previous one ends, so results keep the
    // iterable's order.
    return Maybe.concat(iterable)
}

@SchedulerSupport(SchedulerSupport.NONE)
@BackpressureSupport(BackpressureKind.UNBOUNDED_IN)
@CheckReturnValue
fun <T> dematerializeFlowable(source: Flowable<Maybe<T>>): Flowable<T> {
    return source.flatMapMaybe { it }
}
