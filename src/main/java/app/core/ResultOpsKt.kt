package app.core

import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

/**
 * Runs mapper only when the predicate holds; either way the original value is emitted, after
 * mapper's Completable when it ran.
 */
private fun <T> chainIfTrue(
    predicate: (T) -> Boolean,
    mapper: (T) -> Completable
): (T) -> Deferred2<T> {
    return {
        val caseFalse = Deferred2.just(it)
        if (predicate(it)) {
            mapper(it).andThen(caseFalse)
        } else {
            caseFalse
        }
    }
}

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

internal fun <T> EventFlow<T>.filterFlatMap(
    predicate: (T) -> Boolean,
    mapper: (T) -> Completable
): EventFlow<T> = flatMap { chainIfTrueFlow(predicate, mapper)(it) }

/**
 * The side effect runs only when the status has a non-null response; otherwise the status passes
 * through unchanged.
 */
internal fun <T> Deferred2<NetworkStatus<T>>.flatMapNetworkStatusEvent(
    mapper: (T) -> Completable
): Deferred2<NetworkStatus<T>> = flatMap(flatMapResponse(mapper))

internal fun <T> Deferred2<T>.filterFlatMap(
    predicate: (T) -> Boolean,
    mapper: (T) -> Completable
): Deferred2<T> =
    flatMap(chainIfTrue(predicate, mapper))

/**
 * Same rule as chainIfTrue, applied to EventFlow items.
 */
private fun <T> chainIfTrueFlow(
    predicate: (T) -> Boolean,
    mapper: (T) -> Completable,
): (T) -> EventFlow<T> {
    return {
        EventFlow.just(it).let { caseFalse ->
            if (predicate(it)) {
                mapper(it).andThen(caseFalse)
            } else {
                caseFalse
            }
        }
    }
}

private fun <T> flatMapResponse(
    mapper: (T) -> Completable
): (NetworkStatus<T>) -> Deferred2<NetworkStatus<T>> =
    {
        val item = Deferred2.just(it)
        val receivedValue: T? = it.response
        if (receivedValue != null) mapper(receivedValue).andThen(item) else item
    }

/**
 * Inverted sense: a value that matches the predicate is replaced by other, and a non-matching
 * value is kept.
 */
internal fun <T> Deferred2<T>.orElse(
    predicate: (T) -> Boolean,
    other: Deferred2<T>,
): Deferred2<T> {
    return flatMap(replaceIfNot(predicate, other))
}


private fun <T> replaceIfNot(
    predicate: (T) -> Boolean,
    other: Deferred2<T>,
): (T) -> Deferred2<T> {
    return {
        if (predicate(it)) {
            other
        } else {
            Deferred2.just(it)
        }
    }
}

internal fun <T : Any, R> Deferred2<T>.flatMapWith(
    mapper: (R) -> Completable
) = flatMap(MapOperator(mapper))

/**
 * Every item failing the predicate maps to the same defaultValue, not to itself.
 */
internal fun <T, R> EventFlow<T>.filterMapOfDefault(
    predicate: (T) -> Boolean,
    mapper: (T) -> R,
    defaultValue: R
) = map(selectOrKeep(predicate, mapper, defaultValue))
