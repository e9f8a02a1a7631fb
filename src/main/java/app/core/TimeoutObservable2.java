/*
 * Operator that holds a timeout, a time unit and a scheduler. Each subscription wraps the
 * downstream in a SerializedSubscriber and builds a TimeoutSubscriber with a new worker from the
 * scheduler. It passes that subscriber to RxJavaHooks.hook and then subscribes it to the source.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.Scheduler;
import org.reactivestreams.Subscriber;

import java.util.concurrent.TimeUnit;

public final class TimeoutObservable2<T> extends AbstractObservable<T, T>
{
    final Scheduler scheduler;
    final long timeout;
    final TimeUnit unit;

    public TimeoutObservable2(
        ObservableSource<T> source, long timeout, TimeUnit unit, Scheduler scheduler)
    {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Subscriber<? super T> observer)
    {
        // A new worker is created for every subscription, so separate subscribers do not share one
        // worker.
        TimeoutSubscriber<T> parent = new TimeoutSubscriber<>(
            new SerializedSubscriber<>(observer), timeout, unit, scheduler.createWorker());
        RxJavaHooks.hook(parent);
        source.subscribe(parent);
    }
}
