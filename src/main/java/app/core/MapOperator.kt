/*
 * Maps each upstream value to a Single that first runs the mapper's Completable on that value,
 * then emits the value unchanged.
 */
package app.core

import io.reactivex.functions.Function
import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.SingleSource

internal class MapOperator<T : Any, R>
    (private val mapper: (R) -> Completable) : Function<T, SingleSource<out T>> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: T): SingleSource<out T> {
        var observable = Single.just(upstream)

        if (upstream != null) {
            // andThen subscribes to the Single only after the Completable completes, so a
            // Completable error means the value is never emitted.
            observable = mapper(upstream as R).andThen(observable)
        }

        return observable
    }
}
