/*
 * Adapts a consumer of an Emitter into a generator step that passes the emitter to the consumer
 * and returns the state unchanged, so the same state object flows through every call.
 */
package app.core;

import io.reactivex.Emitter;
import io.reactivex.functions.BiFunction;

public final class ConsumerMapper<T, S> implements BiFunction<S, Emitter<T>, S> {

    final ThrowingConsumer<Emitter<T>> consumer;

    ConsumerMapper(ThrowingConsumer<Emitter<T>> consumer) {
        this.consumer = consumer;
    }

    @Override
    public S apply(S s, Emitter<T> e) throws Exception {
        // Any exception from the consumer propagates out of apply, which declares throws
        // Exception.
        consumer.accept(e);
        return s;
    }
}
