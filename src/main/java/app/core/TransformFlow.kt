package app.core

/**
 * On collect, subscribes upstream and routes each element through an EmitterWrapper built from the
 * downstream collector and this flow.
 */
public class TransformFlow<T, R>(private val upstream: Flow<T>, internal val transform: BinaryFunction<T, Continuation2<R>, Any?>) : Flow<R> {
    override suspend fun collect(collector: Flow2<R>) {
        upstream.collect(EmitterWrapper(collector, this))
    }
}
