/*
 * CompletableObserver that subscribes to CompletableSources from an iterator one after another. It
 * completes downstream when the iterator runs out and fails on the first error. It subscribes
 * itself to each source, and each onComplete calls drain to fetch the next source. The inherited
 * integer counts pending drain requests, so only one caller runs the loop. A source that completes
 * synchronously inside subscribe is handled by another loop pass instead of recursion.
 */
package app.core;

import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

public final class IterableDrainer extends AtomicInteger implements CompletableObserver {

    private static final long serialVersionUID = 0;

    final CompletableObserver downstream;

    final Iterator<? extends CompletableSource> iterator;

    /**
     * Holds the Disposable of the current source. replace swaps in each new one without disposing
     * the old one. Once this is disposed, drain stops at its next check.
     */
    final SequentialDisposable queueDisposable = new SequentialDisposable();

    static {
        StringTable.initConstants(IterableDrainer.class, 917);
    }

    IterableDrainer(CompletableObserver downstream, Iterator<? extends CompletableSource> iterator) {
        this.downstream = downstream;
        this.iterator = iterator;
    }

    @Override
    public void onSubscribe(Disposable d) {
        queueDisposable.replace(d);
    }

    @Override
    public void onError(Throwable e) {
        // Errors go straight downstream and drain is not called, so no further sources are
        // fetched.
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        drain();
    }

    void drain() {
        if (queueDisposable.isDisposed()) {
            return;
        }

        // Only the caller that moves the counter from 0 enters the loop. If a source completes
        // synchronously during next.subscribe, the nested drain raises the counter from 1 to 2 and
        // returns.
        if (getAndIncrement() != 0) {
            return;
        }

        Iterator<? extends CompletableSource> iterator = this.iterator;

        for (; ; ) {
            if (queueDisposable.isDisposed()) {
                return;
            }

            boolean has;

            try {
                // Exceptions from hasNext or next are passed to onError after
                // Exceptions.throwIfFatal rethrows fatal ones.
                has = iterator.hasNext();
            } catch (Throwable t) {
                Exceptions.throwIfFatal(t);
                downstream.onError(t);
                return;
            }

            if (!has) {
                downstream.onComplete();
                return;
            }

            CompletableSource next;

            try {
                // A null element from the iterator becomes a NullPointerException delivered
                // through onError.
                next = (CompletableSource) ObjectHelper.requireNonNull(iterator.next(), StringTable.get(6649));
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }

            next.subscribe(this);

            // A result of 0 means no completion arrived during this pass, so the loop exits and
            // waits for the next onComplete. With a synchronous completion the counter goes from 2
            // to 1 and the loop fetches the next source.
            if (decrementAndGet() == 0) {
                return;
            }
        }
    }
}
