package app.core

import io.reactivex.Observable as fhpqh
import io.reactivex.functions.Function as txgwz

class NonNullTransformer<T, R> internal constructor() : txgwz<fhpqh<T>, fhpqh<T>> {
    // Returns the stream unchanged; only the non-null parameter check applies.
    override fun apply(observable: fhpqh<T>): fhpqh<T> = observable

    companion object {
        /**
         * The transformer keeps no state, so this one instance serves every type.
         */
        @JvmField
        val INSTANCE: NonNullTransformer<*, *> = NonNullTransformer<Any?, Any?>()
    }
}
