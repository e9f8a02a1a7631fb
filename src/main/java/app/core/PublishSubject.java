/*
 * Multicasts each upstream signal to the inner observers held in the array that this object itself
 * stores as an AtomicReference. add and remove replace that array copy-on-write inside
 * compare-and-set retry loops. The TERMINATED sentinel marks the end: onError and onComplete swap
 * it in and signal each observer that was present at the swap. dispose also swaps in TERMINATED,
 * but signals no one; it clears the parent reference and disposes the upstream.
 * InnerObserver.dispose removes itself from the subject through remove.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Forwards items to the currently subscribed inner observers and terminates them
 * on error or completion.
 * @param <T> the value type received and emitted
 */
public final class PublishSubject<T> extends AtomicReference<PublishSubject.InnerObserver<T>[]> implements Observer<T>, Disposable {

    static {
        StringTable.register(PublishSubject.class, 1322);
    }

    /** The terminated indicator for the subscribers array. */
    @SuppressWarnings("rawtypes")
    static final InnerObserver[] TERMINATED = new InnerObserver[0];
    /** An empty subscribers array to avoid allocating it all the time. */
    @SuppressWarnings("rawtypes")
    static final InnerObserver[] EMPTY = new InnerObserver[0];
    
    /** Holds the current instance; cleared on dispose. */
    final AtomicReference<PublishSubject<T>> parent;

    /** The error, set before terminating the subscribers. */
    Throwable error;

    final AtomicBoolean once = new AtomicBoolean();

    /**
     * The upstream Disposable is set by onSubscribe and released by dispose or by termination.
     */
    final AtomicReference<Disposable> upstream;

    /**
     * Constructs a PublishSubject.
     */
    PublishSubject(AtomicReference<PublishSubject<T>> parent) {
        this.parent = parent;
        this.upstream = new AtomicReference<Disposable>();
        // Observers start as the shared EMPTY array. It has length zero like TERMINATED, but it is
        // a distinct instance, and identity checks tell the two apart.
        lazySet(EMPTY);
    }

    @Override
    public boolean isDisposed() {
        // Disposal and termination both install TERMINATED, so this also returns true after
        // onError or onComplete.
        return get() == TERMINATED;
    }

    @Override
    public void dispose() {
        getAndSet(TERMINATED);
        // The compare-and-set clears the parent only while it still points at this subject, so a
        // newer instance stored there is left alone.
        parent.compareAndSet(this, null);
        DisposableHelper.dispose(this.upstream);
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.set(upstream, d);
    }

    @Override
    public void onNext(T t) {
        // The loop walks the array read once at the start, so an observer added during delivery
        // does not get this item.
        for (InnerObserver<T> inner : get()) {
            inner.downstream.onNext(t);
        }
    }

    @Override
    public void onError(Throwable t) {
        error = t;
        upstream.lazySet(DisposableHelper.DISPOSED);
        // The swap hands the last array to this loop, and later add calls return false. Each
        // observer present at the swap therefore receives the terminal signal once.
        for (InnerObserver<T> inner : getAndSet(TERMINATED)) {
            inner.downstream.onError(t);
        }
    }

    @Override
    public void onComplete() {
        upstream.lazySet(DisposableHelper.DISPOSED);
        for (InnerObserver<T> inner : getAndSet(TERMINATED)) {
            inner.downstream.onComplete();
        }
    }

    public boolean add(InnerObserver<T> inner) {
        for (;;) {
            InnerObserver<T>[] a = get();
            
            // Identity comparison matters here: an EMPTY array still accepts new observers.
            if (a == TERMINATED) {
                return false;
            }
            
            int n = a.length;
            @SuppressWarnings("unchecked")
            InnerObserver<T>[] b = new InnerObserver[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = inner;
            
            if (compareAndSet(a, b)) {
                return true;
            }
        }
    }

    public void remove(InnerObserver<T> inner) {
        for (;;) {
            InnerObserver<T>[] a = get();
            int n = a.length;
            // A length of 0 covers both EMPTY and TERMINATED, so remove after termination does
            // nothing.
            if (n == 0) {
                return;
            }
            
            int j = -1;
            
            for (int i = 0; i < n; i++) {
                if (a[i] == inner) {
                    j = i;
                    break;
                }
            }
            
            if (j < 0) {
                return;
            }
            InnerObserver<T>[] b;
            if (n == 1) {
                b = EMPTY;
            } else {
                b = new InnerObserver[n - 1];
                // The two copies skip index j. For example, with n = 4 and j = 1, a[0] goes to
                // b[0] and a[2..3] goes to b[1..2].
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
            // A concurrent change makes the compare-and-set fail, and the removal is retried
            // against the fresh array.
            if (compareAndSet(a, b)) {
                return;
            }
        }
    }

    /**
     * One observer of the subject; it holds the subject it was added to until it is disposed.
     */
    static final class InnerObserver<T> extends AtomicReference<PublishSubject<T>> implements Disposable {

        private static final long serialVersionUID = 0L;

        final Observer<? super T> downstream;

        InnerObserver(Observer<? super T> downstream, PublishSubject<T> parent) {
            this.downstream = downstream;
            lazySet(parent);
        }

        @Override
        public void dispose() {
            // getAndSet(null) lets only the first dispose call reach remove, even when several
            // calls race.
            PublishSubject<T> p = getAndSet(null);
            if (p != null) {
                p.remove(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return get() == null;
        }
    }
}
