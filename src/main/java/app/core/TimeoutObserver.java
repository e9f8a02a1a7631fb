package app.core;

import io.reactivex.Observer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.TimeUnit;

/**
 * TimeoutObservable's observer: hands each event on through the worker after the delay; an error
 * waits the delay too only where delayError is set. The worker is disposed after the terminal event.
 */
final class TimeoutObserver<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;

    final long delay;

    final TimeUnit unit;

    final Scheduler.Worker w;

    final boolean delayError;

    Disposable upstream;

    TimeoutObserver(Observer<? super T> downstream, long delay, TimeUnit unit, Scheduler.Worker w, boolean delayError) {
        this.downstream = downstream;
        this.delay = delay;
        this.unit = unit;
        this.w = w;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(final T t) {
        w.schedule(new Runnable() {
            @Override
            public void run() {
                downstream.onNext(t);
            }
        }, delay, unit);
    }

    @Override
    public void onError(final Throwable t) {
        w.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    downstream.onError(t);
                } finally {
                    w.dispose();
                }
            }
        }, delayError ? delay : 0, unit);
    }

    @Override
    public void onComplete() {
        w.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    downstream.onComplete();
                } finally {
                    w.dispose();
                }
            }
        }, delay, unit);
    }

    @Override
    public void dispose() {
        upstream.dispose();
        w.dispose();
    }

    @Override
    public boolean isDisposed() {
        return w.isDisposed();
    }
}
