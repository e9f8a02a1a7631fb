/*
 * A fixed-capacity array queue used in one pass: the producer reserves a slot by incrementing
 * producerIndex and then writes it, and the consumer reads slots in order from consumerIndex,
 * nulling each after taking it. Indices only grow and never wrap, so the array holds at most
 * length() offers over the queue's whole life. consumerIndex is a plain field, so poll, peek, skip
 * and clear must all run on one consumer thread.
 */
package app.core;

import io.reactivex.internal.functions.ObjectHelper;

import io.reactivex.annotations.Nullable;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscArrayQueue<T> extends AtomicReferenceArray<T> implements IndexedQueue<T> {
    private static final long serialVersionUID = 0L;

    final AtomicInteger producerIndex;
    int consumerIndex;

    static {
        StringTable.register(SpscArrayQueue.class, 892);
    }

    SpscArrayQueue(int capacity) {
        super(capacity);
        this.producerIndex = new AtomicInteger();
    }

    @Override
    public void skip() {
        int ci = consumerIndex;
        lazySet(ci, null);
        consumerIndex = ci + 1;
    }

    @Override
    public void clear() {
        // Stops once poll returns null or the queue reports empty after a poll.
        while (poll() != null && !isEmpty()) {
            // Loop till empty
        }
    }

    @Override
    public boolean offer(T first, T second) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int getProducerIndex() {
        return producerIndex.get();
    }

    @Override
    public boolean isEmpty() {
        return consumerIndex == getProducerIndex();
    }

    @Override
    public T peek() {
        int ci = consumerIndex;
        int len = length();
        
        if (ci == len) {
            return null;
        } else {
            T elem = get(ci);
            return elem;
        }
    }

    @Override
    public boolean offer(T m) {
        ObjectHelper.requireNonNull(m, StringTable.lookup(6763));
        // The slot is reserved before the element is written, which is why poll can see a reserved
        // slot that is still null.
        int pi = producerIndex.getAndIncrement();
        
        if(pi < length()){
            lazySet(pi, m);
            return true;
        }
        
        return false;
    }

    @Nullable
    @Override
    public T poll() {
        int ci = consumerIndex;
        int len = length();

        if (ci == len) {
            return null;
        } else {
            AtomicInteger pi = producerIndex;
            for (; ; ) {
                T elem = get(ci);
                if (elem != null) {
                    consumerIndex = ci + 1;
                    lazySet(ci, null);
                    return elem;
                } else {
                    // The slot is truly empty only when the producer has reserved nothing past ci;
                    // otherwise the loop spins until the write lands.
                    if (pi.get() == ci) {
                        break;
                    } else {
                        // producer incremented the index but hasn't set the value yet
                    }
                }
            }
        }

        return null;
    }

    @Override
    public int getConsumerIndex() {
        return consumerIndex;
    }
}
