package mivatec;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.util.AppendOnlyLinkedArrayList;
import app.core.StringTable;
import io.reactivex.annotations.NonNull;

/**
 * Wraps an Observer and serializes calls to onNext, onError and
 * onComplete.
 * <p>
 * Null values are rejected.
 *
 * <p>
 * The implementation uses {@code synchronized (this)} to ensure serialization.
 *
 * @param <T> the value type
 */
public final class cxvcn<T> implements Observer<T>, Disposable {
    static final int INITIAL_SIZE = 0;
    /**
     * Source.
     */
    final Observer<? super T> downstream;
    /**
     * Delay error.
     */
    final boolean delayError;
    /**
     * Emitting.
     */
    boolean emitting;
    /**
     * Queue.
     */
    AppendOnlyLinkedArrayList<Object> queue;
    /**
     * Done.
     */
    volatile boolean done;
    /**
     * Upstream.
     */
    Disposable upstream;

    static {
        StringTable.register(cxvcn.class, 296);
    }

    /**
     * Wraps the given actual {@code Observer}.
     *
     * @param downstream the actual {@code Observer} to wrap, not {@code null} (not verified)
     */
    public cxvcn(@NonNull Observer<? super T> downstream) {
        this(downstream, false);
    }

    /**
     * Wraps the given actual {@code Observer}
     * and optionally delays the errors till all regular values have been emitted
     * from the internal buffer.
     *
     * @param downstream  the actual {@code Observer} to wrap, not {@code null} (not verified)
     * @param delayError if {@code true}, errors are emitted after regular values have been emitted
     */
    public cxvcn(@NonNull Observer<? super T> downstream, boolean delayError) {
        this.downstream = downstream;
        this.delayError = delayError;
    }

    /**
     * Loop and drain values.
     */
    void drainLoop() {
        // Takes the whole pending queue under the lock and replays it outside the lock, so
        // downstream is never called while the monitor is held. The loop only clears emitting when
        // no queue is left.
        for (; ; ) {
            AppendOnlyLinkedArrayList<Object> localQueue;
            synchronized (this) {
                localQueue = queue;
                if (localQueue == null) {
                    emitting = false;
                    return;
                }
                this.queue = null;
            }
            // If accept returns true, the loop returns with emitting still set, so later calls can
            // only queue.
            if (localQueue.accept(downstream)) {
                return;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Only when DisposableHelper.qhgsv approves is d stored and this wrapper handed downstream.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(@NonNull T t) {
        if (done) {
            return;
        }

        // A null value cancels upstream and becomes an error, as the class contract rejects nulls.
        if (t == null) {
            upstream.dispose();
            onError(new NullPointerException(StringTable.get(7608)));
            return;
        }

        synchronized (this) {
            if (done) {
                return;
            }

            // Another call is emitting, so the value is queued for that caller's drainLoop and
            // downstream is not called here.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.next(t));
                return;
            }

            emitting = true;
        }

        // Runs outside the lock; anything queued meanwhile is replayed by drainLoop.
        downstream.onNext(t);

        drainLoop();
    }

    @Override
    public void onError(@NonNull Throwable t) {
        // Errors after termination go to RxJavaPlugins, never downstream.
        if (done) {
            RxJavaPlugins.onError(t);
        } else {
            boolean reportError;
            synchronized (this) {
                if (done) {
                    reportError = true;
                } else {
                    reportError = false;
                    // done is set under the lock before queuing, so later onNext calls are
                    // dropped.
                    done = true;
                    if (emitting) {
                        AppendOnlyLinkedArrayList<Object> q = queue;
                        if (q == null) {
                            q = new AppendOnlyLinkedArrayList<>(4);
                            queue = q;
                        }
                        Object value;
                        value = NotificationLite.error(t);
                        // With delayError the error waits behind queued values; otherwise it goes
                        // ahead of them.
                        if (delayError) {
                            q.add(value);
                        } else {
                            q.setFirst(value);
                        }
                        return;
                    }
                    emitting = true;
                }
            }
            if (reportError) {
                RxJavaPlugins.onError(t);
            } else {
                downstream.onError(t);
            }
        }
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        synchronized (this) {
            if (done) {
                return;
            }

            // While another call is emitting, completion is queued behind pending values for that
            // caller to deliver.
            if (emitting) {
                AppendOnlyLinkedArrayList<Object> q = queue;
                if (q == null) {
                    q = new AppendOnlyLinkedArrayList<>(4);
                    queue = q;
                }
                q.add(NotificationLite.complete());
                return;
            }
            done = true;
            emitting = true;
        }

        downstream.onComplete();
    }
}
