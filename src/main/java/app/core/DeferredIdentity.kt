/*
 * Identity transformer for RxJava Singles that hands back the same Single, shared through one
 * untyped singleton instance.
 */
package app.core

import io.reactivex.functions.Function
import io.reactivex.Single

/**
 * Returns its input unchanged.
 */
class DeferredIdentity<T, R> internal constructor() : Function<Single<T>, Single<T>>
{
    override fun apply(t: Single<T>): Single<T> = t

    companion object {
        @JvmField
        val INSTANCE = DeferredIdentity<Any?, Any?>()
    }
}
