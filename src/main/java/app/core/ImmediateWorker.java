package app.core;

import io.reactivex.Scheduler;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * ImmediateScheduler's worker: runs each task at once on the calling thread; it cannot delay or
 * repeat, and it is never disposed.
 */
final class ImmediateWorker extends Scheduler.Worker {

    @Override
    public void dispose() {
        // One worker is shared by every user, so no one of them may dispose it.
    }

    @Override
    public boolean isDisposed() {
        return false;
    }

    @NonNull
    @Override
    public Disposable schedule(@NonNull Runnable run) {
        run.run();
        return ImmediateScheduler.DISPOSED;
    }

    @NonNull
    @Override
    public Disposable schedule(@NonNull Runnable run, long delay, @NonNull TimeUnit unit) {
        throw new UnsupportedOperationException();
    }

    @NonNull
    @Override
    public Disposable schedulePeriodically(@NonNull Runnable run, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException();
    }
}
