package app.core

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * Scheduler access for presenters; the apply functions are the helpers of RxSchedulers.kt.
 */
object AppSchedulers {

    fun scheduler(): Scheduler = Schedulers.io()

    fun applyToCompletion(completable: Completable): Completable = completable.applyCompletableSchedulers()

    fun <T> applyToDeferred(single: Single<T>): Single<T> = single.applyObservableSchedulers()

    fun <T> applyToEvents(observable: Observable<T>): Observable<T> = observable.applyFlowableSchedulers()

    fun <T> applyToResult(maybe: io.reactivex.Maybe<T>): io.reactivex.Maybe<T> = maybe.applySingleSchedulers()
}
