package app.core;

import io.reactivex.disposables.Disposable;

/**
 * The operator that a BufferingSubscriber queues for: it takes the upstream with its prefetch and
 * drains the queue on each event.
 */
interface Dispatcher<T> {
    void setUpstream(Disposable upstream, int prefetch);

    void drain();
}
