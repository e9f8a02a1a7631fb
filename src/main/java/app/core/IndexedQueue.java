package app.core;

import io.reactivex.annotations.Nullable;
import io.reactivex.internal.fuseable.SimpleQueue;

/**
 * A queue that also tells its consumer and producer positions and lets its head be looked at or
 * skipped (SpscArrayQueue).
 */
interface IndexedQueue<T> extends SimpleQueue<T> {
    @Nullable
    @Override
    T poll();

    T peek();

    void skip();

    int getConsumerIndex();

    int getProducerIndex();
}
