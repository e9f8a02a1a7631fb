package app.core

import io.reactivex.functions.Function as StreamTransform

/**
 * Returns the same stream unchanged, so one shared instance can serve every type.
 */
class ObservableIdentity<T, R> internal constructor() : StreamTransform<EventStream<T>, EventStream<T>> /* identity transform */ {
    override fun apply(subject: EventStream<T>): EventStream<T> {
        return subject
    }

    companion object {
        @JvmField
        val instance = ObservableIdentity<Any?, Any?>()
    }
}
