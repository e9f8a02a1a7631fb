/*
 * Completable that, on each subscription, hands the observer a DelayObserver and then runs that
 * DelayObserver on the given scheduler after delayTime in unit.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;

import java.util.concurrent.TimeUnit;

/**
 * Schedules the observer on the scheduler after the given delay.
 */
public final class DelayCompletable extends Completable {

    public DelayCompletable(long delayTime, TimeUnit unit, Scheduler scheduler) {
        this.delayTime = delayTime;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    final long delayTime;

    final java.util.concurrent.TimeUnit unit;

    final Scheduler scheduler;

    @Override
    public void subscribeActual(final CompletableObserver observer) {
        final DelayObserver parent = new DelayObserver(observer);
        // RxJava requires onSubscribe before any other signal, so the observer gets its disposable
        // before the timer exists and can cancel it at any time after.
        observer.onSubscribe(parent);

        // The scheduler's handle is stored in the DelayObserver so that disposing it can also
        // cancel the pending task.
        parent.setDisposable(scheduler.scheduleDirect(parent, delayTime, unit));
    }
}
