/*
 * RxJava Scheduler that runs work synchronously on the calling thread: scheduleDirect invokes the
 * Runnable before returning, and the delayed and periodic variants throw
 * UnsupportedOperationException. Workers come from one shared ImmediateWorker, and each immediate
 * schedule returns the same already-disposed Disposable, because the work has finished by then.
 */
package app.core;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.TimeUnit;

public final class ImmediateScheduler extends Scheduler {

    public static final Scheduler INSTANCE = new ImmediateScheduler();

    @NonNull
    @Override
    public Disposable scheduleDirect(@NonNull Runnable run) {
        // If run throws, the exception reaches the caller and no Disposable is returned.
        run.run();
        return DISPOSED;
    }

    @NonNull
    @Override
    public Disposable scheduleDirect(@NonNull Runnable run, long delayTime, TimeUnit unit) {
        throw new UnsupportedOperationException(StringTable.get(17057));
    }

    @NonNull
    @Override
    public Disposable schedulePeriodicallyDirect(@NonNull Runnable run, long initialDelay, long period, TimeUnit unit) {
        throw new UnsupportedOperationException(StringTable.get(17058));
    }

    static final Worker worker = new ImmediateWorker();

    private ImmediateScheduler() {
    }

    @NonNull
    @Override
    public Worker createWorker() {
        return worker;
    }

    static final Disposable DISPOSED;

    static {
        DISPOSED = Disposables.empty();
        DISPOSED.dispose();
    }
}
