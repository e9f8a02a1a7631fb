package app.core;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Buffers received items into a queue and signals the parent on every
 * item, error or completion.
 *
 * @param <T> the value type of the queue
 */
public final class BufferingSubscriber<T> implements Observer<T> {
    final Dispatcher<T> parent;

    final int prefetch;

    final SpscLinkedArrayQueue<T> queue;

    volatile boolean done;
    Throwable error;

    BufferingSubscriber(Dispatcher<T> parent, int prefetch, int batchSize) {
        this.parent = parent;
        this.prefetch = prefetch;
        // Queue capacity comes from batchSize; prefetch is only passed upstream in onSubscribe.
        this.queue = new SpscLinkedArrayQueue<T>(batchSize);
    }

    @Override
    public void onSubscribe(Disposable s) {
        parent.setUpstream(s, prefetch);
    }

    @Override
    public void onNext(T t) {
        queue.offer(t);
        parent.drain();
    }

    @Override
    public void onError(Throwable e) {
        // error is written before the volatile done, so a drain that sees done as true also sees
        // error.
        error = e;
        done = true;
        parent.drain();
    }

    @Override
    public void onComplete() {
        done = true;
        parent.drain();
    }
}
