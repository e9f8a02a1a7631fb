/*
 * Extensions that make an Rx source subscribe on the io scheduler and deliver its results on the
 * Android main thread.
 */
package app.core

import io.reactivex.Completable as dulwu
import io.reactivex.Maybe as lveec
import io.reactivex.Observable as fhpqh
import io.reactivex.Single as qmvvr
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * All four helpers apply the same pair in the same order: Schedulers.io(), then AndroidSchedulers.mainThread().
 */
fun <T> qmvvr<T>.applyObservableSchedulers(): qmvvr<T> {
    // Applies to Single.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> lveec<T>.applySingleSchedulers(): lveec<T> {
    // Applies to Maybe.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun dulwu.applyCompletableSchedulers(): dulwu {
    // Applies to Completable, which signals only completion or error.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}

fun <T> fhpqh<T>.applyFlowableSchedulers(): fhpqh<T> {
    // Applies to Observable; subscribeOn affects where upstream work starts, while observeOn moves
    // every later emission onto the main thread.
    return this.subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
