/*
 * RxJava helpers that either run a side Completable or swap a value, depending on a predicate.
 * Most extensions build a private lambda and hand it to flatMap or map, so the decision is made
 * for each emitted item. Where a Completable runs, the original item still follows it.
 */
package app.core

import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Completable

/**
 * When predicate holds, the Completable must complete before the item is emitted. If it fails, its
 * error becomes the Single's error and the item is dropped.
 */
private fun <T> chainIfTrue(
    predicate: (T) -> Boolean,
    mapper: (T) -> Completable
): (T) -> Single<T> {
    return {
        val caseFalse = Single.just(it)
        if (predicate(it)) {
            mapper(it).andThen(caseFalse)
        } else {
            caseFalse
        }
    }
}

/**
 * Example: with predicate x > 0, mapper x * 2 and default 0, the value 3 maps to 6 and -1 maps to
 * 0. The input itself is never passed through.
 */
private fun <T, R> selectOrKeep(
    predicate: (T) -> Boolean,
    mapper: (T) -> R,
    defaultValue: R
): (T) -> R {
    return { obj: T ->
        if (predicate(obj)) {
            mapper(obj)
        } else {
            defaultValue
        }
    }
}

internal fun <T> Observable<T>.filterFlatMap(
    predicate: (T) -> Boolean,
    mapper: (T) -> Completable
): Observable<T> = flatMap { chainIfTrueFlow(predicate, mapper)(it) }

internal fun <T> Single<NetworkStatus<T>>.flatMapNetworkStatusEvent(
    mapper: (T) -> Completable
): Single<NetworkStatus<T>> = flatMap(flatMapResponse(mapper))

internal fun <T> Single<T>.filterFlatMap(
    predicate: (T) -> Boolean,
    mapper: (T) -> Completable
): Single<T> =
    flatMap(chainIfTrue(predicate, mapper))

/**
 * Same rule as chainIfTrue, applied to Observable items.
 */
private fun <T> chainIfTrueFlow(
    predicate: (T) -> Boolean,
    mapper: (T) -> Completable,
): (T) -> Observable<T> {
    return {
        Observable.just(it).let { caseFalse ->
            if (predicate(it)) {
                mapper(it).andThen(caseFalse)
            } else {
                caseFalse
            }
        }
    }
}

/**
 * Runs mapper only when the status has a non-null response; otherwise the status passes on
 * unchanged.
 */
private fun <T> flatMapResponse(
    mapper: (T) -> Completable
): (NetworkStatus<T>) -> Single<NetworkStatus<T>> =
    {
        val item = Single.just(it)
        val receivedValue: T? = it.response
        if (receivedValue != null) mapper(receivedValue).andThen(item) else item
    }

internal fun <T> Single<T>.orElse(
    predicate: (T) -> Boolean,
    other: Single<T>,
): Single<T> {
    return flatMap(replaceIfNot(predicate, other))
}


/**
 * The logic is inverted: a true predicate replaces the item with other, and a false one keeps it.
 */
private fun <T> replaceIfNot(
    predicate: (T) -> Boolean,
    other: Single<T>,
): (T) -> Single<T> {
    return {
        if (predicate(it)) {
            other
        } else {
            Single.just(it)
        }
    }
}

internal fun <T : Any, R> Single<T>.flatMapWith(
    mapper: (R) -> Completable
) = flatMap(MapOperator(mapper))

internal fun <T, R> Observable<T>.filterMapOfDefault(
    predicate: (T) -> Boolean,
    mapper: (T) -> R,
    defaultValue: R
) = map(selectOrKeep(predicate, mapper, defaultValue))
