/*
 * ParallelFlowable whose rails are a fixed array of publishers: rail i is sources[i], and
 * parallelism equals the array length.
 */
package app.core;

import io.reactivex.parallel.ParallelFlowable;

import org.reactivestreams.Publisher;

import org.reactivestreams.Subscriber;

public final class FlowableArray<T> extends ParallelFlowable<T> {

    final Publisher<T>[] sources;

    public FlowableArray(Publisher<T>[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribe(Subscriber<? super T>[] subscribers) {
        // ParallelFlowable.validate returns false and signals an error to every subscriber when
        // their count differs from parallelism, so the loop below can index sources by subscriber
        // position.
        if (!validate(subscribers)) {
            return;
        }

        int n = subscribers.length;
        for (int i = 0; i < n; i++) {
            Publisher<T> p = sources[i];
            p.subscribe(subscribers[i]);
        }
    }

    @Override
    public int parallelism() {
        return sources.length;
    }
}
