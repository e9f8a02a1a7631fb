package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * TimerObservable2's task: when the scheduler runs it, the observer gets 0 and completes, unless it
 * was disposed first; disposing it disposes the scheduled task.
 */
final class TimerRunnable extends AtomicReference<Disposable> implements Disposable, Runnable {
    private static final long serialVersionUID = 0L;

    final Observer<? super Long> downstream;

    TimerRunnable(Observer<? super Long> downstream) {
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
        if (!isDisposed()) {
            downstream.onNext(0L);
            lazySet(EmptyDisposable.INSTANCE);
            downstream.onComplete();
        }
    }

    void setResource(Disposable d) {
        DisposableHelper.trySet(this, d);
    }
}
