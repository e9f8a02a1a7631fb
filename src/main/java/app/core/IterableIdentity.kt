/*
 * An Rx Function that returns the input iterable itself; one shared INSTANCE serves every caller
 * because the class holds no state.
 */
package app.core

import io.reactivex.functions.Function

/**
 * Returns the given iterable unchanged.
 */
class IterableIdentity<T, R> internal constructor() : Function<Iterable<T>, Iterable<T>> {
    override fun apply(iterable: Iterable<T>): Iterable<T> = iterable

    companion object {
        @JvmField
        val INSTANCE: IterableIdentity<Any?, Any?> = IterableIdentity()
    }
}
