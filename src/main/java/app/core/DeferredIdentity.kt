package app.core

import io.reactivex.functions.Function

/**
 * Returns its input unchanged.
 */
class DeferredIdentity<T, R> internal constructor() : Function<Deferred2<T>, Deferred2<T>>
{
    override fun apply(t: Deferred2<T>): Deferred2<T> = t

    companion object {
        /**
         * One shared instance serves every element type, since the type arguments are erased.
         */
        @JvmField
        val INSTANCE = DeferredIdentity<Any?, Any?>()
    }
}
