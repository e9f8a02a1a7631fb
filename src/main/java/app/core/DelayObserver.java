package app.core;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * DelayCompletable's task: when the scheduler runs it, the observer completes; disposing it
 * disposes the scheduled task.
 */
final class DelayObserver extends AtomicReference<Disposable> implements Disposable, Runnable {
    private static final long serialVersionUID = 0L;

    final CompletableObserver downstream;

    DelayObserver(CompletableObserver downstream) {
        this.downstream = downstream;
    }

    @Override
    public void run() {
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    void setDisposable(Disposable d) {
        DisposableHelper.replace(this, d);
    }
}
