/*
 * Emits periodic Long ticks to each subscriber through a TimedEmitter. The emitter runs after
 * initialDelay and then every period in unit on the given scheduler. It is passed to onSubscribe
 * before scheduling starts, and the scheduling handle is stored in it through setResource.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.Scheduler.Worker;
import io.reactivex.internal.schedulers.TrampolineScheduler;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public final class TimerObservable extends Observable<Long> {

    final TimeUnit unit;
    final Scheduler scheduler;
    final long initialDelay;
    final long period;

    public TimerObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer<? super Long> subscriber) {
        TimedEmitter is = new TimedEmitter(subscriber);
        subscriber.onSubscribe(is);

        Scheduler sch = scheduler;
        // Trampoline work runs on the subscribing thread, so the worker is stored before
        // schedulePeriodically is called. Other schedulers use schedulePeriodicallyDirect, and
        // their returned Disposable is stored only after that call returns.
        if (sch instanceof TrampolineScheduler) {
            Worker worker = sch.createWorker();
            is.setResource(worker);
            worker.schedulePeriodically(is, initialDelay, period, unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(is, initialDelay, period, unit);
            is.setResource(d);
        }
    }
}
