/*
 * Wraps a source Observable with a timeout setting. Each subscription subscribes the source with a
 * new TimeoutObserver, which receives the downstream observer, the stored timeout, unit and
 * delayError flag, and a worker from the scheduler.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

public final class TimeoutObservable<T> extends SourcedOperator<T, T> {
    final boolean delayError;
    final Scheduler scheduler;
    final long timeout;
    final TimeUnit unit;

    public TimeoutObservable(Observable<T> source, long timeout, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void subscribeActual(Observer<? super T> s) {
        // createWorker runs on every subscribe, so each subscription gets its own worker instead
        // of sharing one.
        source.subscribe(new TimeoutObserver<>(s, this.timeout, this.unit, this.scheduler.createWorker(), this.delayError));
    }
}
