package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * TimerObservable's periodic task: each run hands the observer the next count, from 0, until it is
 * disposed; disposing it disposes the scheduled task or worker.
 */
final class TimedEmitter extends AtomicReference<Disposable> implements Disposable, Runnable {
    private static final long serialVersionUID = 0L;

    final Observer<? super Long> downstream;

    long count;

    TimedEmitter(Observer<? super Long> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposableHelper.DISPOSED;
    }

    @Override
    public void run() {
        if (get() != DisposableHelper.DISPOSED) {
            downstream.onNext(count++);
        }
    }

    void setResource(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }
}
