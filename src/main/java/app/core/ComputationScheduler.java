/*
 * Hands out RxJava workers. Each one is a fresh NewThreadWorker built on one thread factory, which
 * by default is a single factory shared by every instance and created once in the static
 * initializer.
 */
package app.core;

import io.reactivex.Scheduler;
import io.reactivex.internal.schedulers.NewThreadWorker;
import io.reactivex.internal.schedulers.RxThreadFactory;

import io.reactivex.annotations.NonNull;

import java.util.concurrent.ThreadFactory;

public final class ComputationScheduler extends Scheduler {

    private static final String emptyNameTwo;

    static {
        EncryptedStrings.register(ComputationScheduler.class, 557);
        emptyNameTwo = null;

        // Reads an integer system property that defaults to 5 and clamps it to the 1..10 range of
        // Java thread priorities, so 0 gives 1 and 25 gives 10. RxThreadFactory takes the result
        // as its thread priority.
        int MAX_THREADS = Math.max(1, Math.min(10, Integer.getInteger(EncryptedStrings.get(1907), 5)));

        sharedFactory = new RxThreadFactory(EncryptedStrings.get(1908), MAX_THREADS);
    }

    private static final String emptyNameOne = null;
    private static final RxThreadFactory sharedFactory;
    final ThreadFactory threadFactory;

    public ComputationScheduler() {
        this(sharedFactory);
    }

    public ComputationScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
    }

    @Override
    @NonNull
    public Worker createWorker() {
        // Every call builds a new worker backed by its own single thread, which lasts until that
        // worker is disposed.
        return new NewThreadWorker(threadFactory);
    }
}
