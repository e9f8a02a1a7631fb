package app.core;

import io.reactivex.Flowable;
import io.reactivex.SingleSource;
import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicReference;

public final class AmbSource<T> extends Flowable<T> {

    final SingleSource<? extends T>[] sources;

    public AmbSource(SingleSource<? extends T>[] sources) {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> s) {
        int count;
        SingleSource<? extends T>[] sources = this.sources;
        count = sources.length;

        // Up to bufferSize sources use a fixed-size queue sized to the source count; more than
        // that use an unbounded one.
        IndexedQueue queue = count <= bufferSize() ? new SpscArrayQueue<T>(count) : new UnboundedQueue<T>();

        AmbCoordinator<T> ac = new AmbCoordinator<T>(s, count, queue);

        // Downstream gets the coordinator before any source is subscribed, so it can cancel the
        // race early.
        s.onSubscribe(ac);

        AtomicReference winner = ac.winner;

        for (SingleSource<? extends T> s1 : sources) {
            // Once cancelled or a winner exists, the remaining sources are never subscribed. An
            // empty array subscribes nothing.
            if (ac.isCancelled() || winner.get() != null) {
                return;
            }
            s1.subscribe(ac);
        }
    }
}
