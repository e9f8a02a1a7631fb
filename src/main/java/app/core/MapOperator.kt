package app.core

import io.reactivex.functions.Function

internal class MapOperator<T : Any, R>
    (private val mapper: (R) -> Completable) : Function<T, ChallengeResult<out T>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: T): ChallengeResult<out T> {
        var observable = Deferred2.just(upstream)

        // A null upstream skips the mapper; otherwise the value follows the mapper's Completable.
        if (upstream != null) {
            observable = mapper(upstream as R).andThen(observable)
        }

        return observable
    }
}
