/*
 * Emits a Long after a delay on the given scheduler. Each subscriber gets its own TimerRunnable,
 * which is scheduled directly.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class TimerObservable2 extends Observable<Long> {

    final long delay;
    final TimeUnit unit;
    final Scheduler scheduler;

    public TimerObservable2(long delay, TimeUnit unit, Scheduler scheduler) {
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> subscriber) {
        TimerRunnable lr = new TimerRunnable(subscriber);
        // The subscriber receives the TimerRunnable before scheduling starts, and setResource then
        // hands it the scheduled task's Disposable.
        subscriber.onSubscribe(lr);

        Disposable d = scheduler.scheduleDirect(lr, delay, unit);
        lr.setResource(d);
    }

}
