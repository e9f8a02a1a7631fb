/*
 * Mapper from a Completable to itself as a CompletableSource, with one shared instance kept in
 * IDENTITY.
 */
package app.core

import io.reactivex.Completable as Completion
import io.reactivex.CompletableSource as CompletionSource
import io.reactivex.functions.Function as Mapper

/**
 * An identity [Mapper] that returns the given [Completion] unchanged.
 */
class IdentityFunctionB<T, R> internal constructor() : Mapper<Completion, CompletionSource> {
    /**
     * Returns the argument unchanged, since a Completable is already a CompletableSource.
     */
    override fun apply(t: Completion): Completion = t

    companion object {
        @JvmField
        val IDENTITY = IdentityFunctionB<Any, Any>()
    }
}
