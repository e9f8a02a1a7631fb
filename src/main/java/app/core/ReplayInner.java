package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * One observer of a ReplaySource: its place in the store between replays, and whether it has gone
 * away; the atomic int counts the replays asked for while one runs.
 */
final class ReplayInner<T> extends AtomicInteger implements Disposable {
    private static final long serialVersionUID = 0L;

    final Observer<? super T> child;

    Object index;

    volatile boolean disposed;

    ReplayInner(Observer<? super T> child) {
        this.child = child;
    }

    @Override
    public void dispose() {
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
