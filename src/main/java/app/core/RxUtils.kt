package app.core

import io.reactivex.annotations.BackpressureKind
import io.reactivex.annotations.BackpressureSupport
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.annotations.SchedulerSupport

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
inline fun <reified R : Any> castObservable(source: MaybeFlow<*>): MaybeFlow<R> {
    // An item of another type makes the result fail with an error.
    return source.cast(R::class.java)
}

@SchedulerSupport(SchedulerSupport.NONE)
@CheckReturnValue
inline fun <reified R : Any> ofTypeObservable(source: MaybeFlow<*>): MaybeFlow<R> {
    // Items of other types are dropped rather than failing.
    return source.ofType(R::class.java)
}

@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T> dematerializeMaybe(source: EventFlow<MaybeFlow<T>>): EventFlow<T> {
    // An inner source that completes empty adds nothing to the output.
    return source.flatMapMaybe { it }
}

@BackpressureSupport(BackpressureKind.FULL)
@CheckReturnValue
@SchedulerSupport(SchedulerSupport.NONE)
fun <T> concatEager(iterable: Iterable<MaybeFlowSource<T>>): BackpressureFlow<T> {
    // The sources are combined into one stream in the order the iterable yields them.
    return MaybeFlow.concat(iterable)
}

@SchedulerSupport(SchedulerSupport.NONE)
@BackpressureSupport(BackpressureKind.UNBOUNDED_IN)
@CheckReturnValue
fun <T> dematerializeFlowable(source: BackpressureFlow<MaybeFlow<T>>): BackpressureFlow<T> {
    return source.flatMapMaybe { it }
}
