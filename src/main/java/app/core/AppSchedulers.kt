package app.core

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * Scheduler access for presenters; the apply functions are the helpers of RxSchedulers.kt.
 */
object AppSchedulers {

    fun scheduler(): Scheduler = Schedulers.io()

    fun applyToCompletion(completable: Completable): Completable = completable.applyCompletableSchedulers()

    fun <T> applyToDeferred(single: Deferred2<T>): Deferred2<T> = single.applyObservableSchedulers()

    fun <T> applyToEvents(observable: EventFlow<T>): EventFlow<T> = observable.applyFlowableSchedulers()

    fun <T> applyToResult(maybe: io.reactivex.Maybe<T>): io.reactivex.Maybe<T> = maybe.applySingleSchedulers()
}
