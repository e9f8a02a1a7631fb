/*
 * Implements a flat-map operator: each upstream item is mapped to an inner source, and the values
 * of all inner sources are merged into one downstream observer. When maxConcurrency is not
 * Integer.MAX_VALUE, at most that many inner sources are active at once. The inherited
 * AtomicInteger is a work-in-progress counter: the thread that moves it from 0 owns emission and
 * runs drainLoop, while other threads enqueue and increment it so the owner loops again. Inner
 * subscribers live in a copy-on-write array swapped by CAS until cancelAll installs TERMINATED.
 * Callable sources skip subscription and go through emitScalar, and sources over the limit wait in
 * pendingSources.
 */
package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSubscriber<T, U> extends AtomicInteger implements Disposable, Observer<T> {
    private static final long serialVersionUID = 0L;
    /**
     * EMPTY_SUBSCRIBERS and TERMINATED are both zero-length arrays, told apart only by identity;
     * once TERMINATED is set, add refuses new inner subscribers.
     */
    static final InnerSubscriber<?, ?>[] EMPTY_SUBSCRIBERS;
    static final InnerSubscriber<?, ?>[] TERMINATED;
    volatile boolean done;
    /**
     * Created lazily by emitScalar for Callable results that could not be emitted directly.
     */
    volatile PlainQueue<U> scalarQueue;
    /**
     * lastId and lastIndex record where the round-robin in drainLoop resumes; the id is kept
     * because removals shift array positions.
     */
    long lastId;
    /**
     * Counts the inner sources holding a concurrency slot; it is read and written only under
     * synchronized(this), and only when concurrency is bounded.
     */
    int scalarEmitted;
    Disposable upstream;
    volatile boolean cancelled;
    int lastIndex;
    /**
     * Supplies the id of each new InnerSubscriber and is incremented per subscription.
     */
    long uniqueId;
    final AtomicThrowable errors = new AtomicThrowable();
    final Observer<? super U> actual;
    final Function<? super T, ? extends ObservableSource<? extends U>> mapper;
    final boolean delayErrors;
    final int maxConcurrency;
    final int bufferSize;
    /**
     * Stays null when maxConcurrency is Integer.MAX_VALUE; every use is guarded by that same
     * check.
     */
    Queue<ObservableSource<? extends U>> pendingSources;
    final AtomicReference<InnerSubscriber<?, ?>[]> subscribers;

    static {
        StringTable.register(FlatMapSubscriber.class, 753);
        EMPTY_SUBSCRIBERS = new InnerSubscriber<?, ?>[0];
        TERMINATED = new InnerSubscriber<?, ?>[0];
    }

    FlatMapSubscriber(Observer<? super U> actual, Function<? super T, ? extends ObservableSource<? extends U>> mapper,
            boolean delayErrors, int maxConcurrency, int bufferSize) {
        this.actual = actual;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.maxConcurrency = maxConcurrency;
        this.bufferSize = bufferSize;
        if (maxConcurrency != Integer.MAX_VALUE) {
            this.pendingSources = new ArrayDeque<>(maxConcurrency);
        }
        this.subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    }

    /**
     * Fast path: if no one is emitting, the value goes straight downstream, and a nonzero count
     * after the decrement means other work arrived meanwhile, so this thread drains it. Otherwise
     * the value goes into the inner's lazily created queue, and only the thread that lifts the
     * counter from 0 drains.
     */
    void tryEmit(U value, InnerSubscriber<T, U> innerSubscriber) {
        if (get() == 0 && compareAndSet(0, 1)) {
            this.actual.onNext(value);
            if (decrementAndGet() == 0) {
                return;
            }
        } else {
            ElementQueue<U> elementQueue = innerSubscriber.queue;
            if (elementQueue == null) {
                elementQueue = new SpscUnboundedQueue<>(this.bufferSize);
                innerSubscriber.queue = elementQueue;
            }
            elementQueue.offer(value);
            if (getAndIncrement() != 0) {
                return;
            }
        }
        drainLoop();
    }

    void drain() {
        // Only the caller that moves the counter from 0 runs drainLoop; other callers just leave a
        // missed signal for it.
        if (getAndIncrement() == 0) {
            drainLoop();
        }
    }

    void remove(InnerSubscriber<T, U> innerSubscriber) {
        InnerSubscriber<?, ?>[] current;
        InnerSubscriber<?, ?>[] next;
        // Copy-on-write removal is retried until the CAS succeeds, and it does nothing if the
        // array is empty (TERMINATED included) or lacks the inner. Example: removing index 1 from
        // [a,b,c] copies a, then c, giving [a,c].
        do {
            current = this.subscribers.get();
            int length = current.length;
            if (length == 0) {
                return;
            }
            int index = -1;
            for (int i = 0; i < length; i++) {
                if (current[i] == innerSubscriber) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            if (length == 1) {
                next = EMPTY_SUBSCRIBERS;
            } else {
                next = new InnerSubscriber<?, ?>[length - 1];
                System.arraycopy(current, 0, next, 0, index);
                System.arraycopy(current, index + 1, next, index, length - index - 1);
            }
        } while (!this.subscribers.compareAndSet(current, next));
    }

    @Override
    public boolean isDisposed() {
        return this.cancelled;
    }

    @Override
    public void dispose() {
        cancel();
    }

    public void cancel() {
        // Only the call that actually swapped in TERMINATED reports a leftover error to
        // RxJavaPlugins, because no downstream signal will follow.
        if (!this.cancelled) {
            this.cancelled = true;
            if (cancelAll()) {
                Throwable terminate = this.errors.terminate();
                if (terminate != null && terminate != ErrorSentinel.SENTINEL) {
                    RxJavaPlugins.onError(terminate);
                }
            }
        }
    }

    /**
     * With delayErrors false, the first recorded error cancels everything and is sent downstream
     * at once. With delayErrors true, errors wait until drainLoop sees every source finished.
     */
    boolean checkTerminated() {
        if (this.cancelled) {
            return true;
        }
        Throwable error = this.errors.get();
        if (!this.delayErrors && error != null) {
            cancelAll();
            Throwable terminated = this.errors.terminate();
            if (terminated != ErrorSentinel.SENTINEL) {
                this.actual.onError(terminated);
            }
            return true;
        }
        return false;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // The upstream is stored and this operator announced downstream only when
        // DisposableChecks.validate accepts the new disposable.
        if (DisposableChecks.validate(this.upstream, disposable)) {
            this.upstream = disposable;
            this.actual.onSubscribe(this);
        }
    }

    boolean add(InnerSubscriber<T, U> innerSubscriber) {
        // Appends by building a copy one element longer. If termination already happened, the new
        // inner is disposed, and false tells subscribeInner not to subscribe it.
        InnerSubscriber<?, ?>[] current;
        InnerSubscriber<?, ?>[] next;
        do {
            current = this.subscribers.get();
            if (current == TERMINATED) {
                innerSubscriber.dispose();
                return false;
            }
            int length = current.length;
            next = new InnerSubscriber<?, ?>[length + 1];
            System.arraycopy(current, 0, next, 0, length);
            next[length] = innerSubscriber;
        } while (!this.subscribers.compareAndSet(current, next));
        return true;
    }

    @Override
    public void onNext(T t) {
        if (this.done) {
            return;
        }
        ObservableSource<? extends U> source;
        try {
            // A throwing or null-returning mapper disposes the upstream and ends the stream
            // through onError.
            source = ObjectHelper.requireNonNull(this.mapper.apply(t), StringTable.lookup(14311));
        } catch (Throwable th) {
            ErrorUtils.throwIfFatal(th);
            this.upstream.dispose();
            onError(th);
            return;
        }
        // With bounded concurrency, a source beyond the limit is buffered. Example: with
        // maxConcurrency 2 and two active sources, a third waits in pendingSources until drainLoop
        // frees a slot.
        if (this.maxConcurrency != Integer.MAX_VALUE) {
            synchronized (this) {
                int active = this.scalarEmitted;
                if (active == this.maxConcurrency) {
                    this.pendingSources.offer(source);
                    return;
                }
                active++;
                this.scalarEmitted = active;
            }
        }
        subscribeInner(source);
    }

    @Override
    public void onError(Throwable th) {
        // A terminal signal arriving after done is routed to RxJavaPlugins rather than downstream.
        if (this.done) {
            RxJavaPlugins.onError(th);
            return;
        }
        // false means errors are already terminated, so this error goes to RxJavaPlugins instead.
        if (this.errors.addThrowable(th)) {
            this.done = true;
            drain();
        } else {
            RxJavaPlugins.onError(th);
        }
    }

    /**
     * Runs while this thread owns the counter. Each pass empties the scalar queue, checks for
     * completion, visits each inner source once in round-robin order, then refills freed slots.
     * missed holds how many drain requests the pass has absorbed, and the method returns only when
     * subtracting it leaves zero.
     */
    @SuppressWarnings("unchecked")
    void drainLoop() {
        Observer<? super U> child = this.actual;
        int missed = 1;
        while (!checkTerminated()) {
            int scalarsDone = 0;
            PlainQueue<U> queue = this.scalarQueue;
            if (queue != null) {
                while (true) {
                    if (checkTerminated()) {
                        return;
                    }
                    U value = queue.poll();
                    if (value == null) {
                        break;
                    }
                    child.onNext(value);
                    // Each scalar delivered frees the slot its Callable source held.
                    scalarsDone++;
                }
            }
            boolean isDone = this.done;
            PlainQueue<U> scalars = this.scalarQueue;
            InnerSubscriber<?, ?>[] inners = this.subscribers.get();
            int length = inners.length;
            int maxConcurrency = this.maxConcurrency;
            int replenish = scalarsDone;
            int pendingCount;
            if (maxConcurrency != Integer.MAX_VALUE) {
                synchronized (this) {
                    pendingCount = this.pendingSources.size();
                }
            } else {
                pendingCount = 0;
            }
            // Completion needs upstream done, no queued scalars, no active inners and no pending
            // sources. terminate then yields any delayed error, so onError replaces onComplete
            // when one was recorded.
            if (isDone && (scalars == null || scalars.isEmpty()) && length == 0 && pendingCount == 0) {
                Throwable error = this.errors.terminate();
                if (error != ErrorSentinel.SENTINEL) {
                    if (error == null) {
                        child.onComplete();
                    } else {
                        child.onError(error);
                    }
                }
                return;
            }
            if (length != 0) {
                long startId = this.lastId;
                int index = this.lastIndex;
                // resume round-robin at the inner source served last time
                if (length <= index || inners[index].id != startId) {
                    // If the array shrank or the saved slot holds another inner, the saved id is
                    // searched for; if that inner is gone, the scan wraps back to its starting
                    // index. Example: lastIndex 2 with only two inners restarts the search at 0.
                    if (length <= index) {
                        index = 0;
                    }
                    for (int i = 0; i < length && inners[index].id != startId; i++) {
                        if (++index == length) {
                            index = 0;
                        }
                    }
                    this.lastIndex = index;
                    this.lastId = inners[index].id;
                }
                sourceLoop:
                for (int i = 0; i < length; i++) {
                    if (checkTerminated()) {
                        return;
                    }
                    InnerSubscriber<T, U> inner = (InnerSubscriber<T, U>) inners[index];
                    ElementQueue<U> innerQueue = inner.queue;
                    if (innerQueue != null) {
                        while (true) {
                            U value;
                            try {
                                value = innerQueue.poll();
                            } catch (Throwable th) {
                                // A failing poll disposes that inner and records the error. With
                                // delayErrors the loop drops the inner, counts its freed slot and
                                // moves on to the next one.
                                ErrorUtils.throwIfFatal(th);
                                inner.dispose();
                                this.errors.addThrowable(th);
                                if (checkTerminated()) {
                                    return;
                                }
                                remove(inner);
                                replenish++;
                                if (++index == length) {
                                    index = 0;
                                }
                                continue sourceLoop;
                            }
                            if (value == null) {
                                break;
                            }
                            child.onNext(value);
                            if (checkTerminated()) {
                                return;
                            }
                        }
                    }
                    boolean innerDone = inner.done;
                    ElementQueue<U> remaining = inner.queue;
                    // An inner counts as finished only when it is done and its queue is drained.
                    if (innerDone && (remaining == null || remaining.isEmpty())) {
                        remove(inner);
                        if (checkTerminated()) {
                            return;
                        }
                        replenish++;
                    }
                    if (++index == length) {
                        index = 0;
                    }
                }
                // Saves the resume point for the next pass.
                this.lastIndex = index;
                this.lastId = inners[index].id;
            }
            // Each freed slot pulls one pending source, or gives the slot back if none is waiting.
            // The outer loop then repeats so new work is seen before missed is settled.
            if (replenish != 0) {
                if (this.maxConcurrency != Integer.MAX_VALUE) {
                    while (replenish-- != 0) {
                        ObservableSource<? extends U> source;
                        synchronized (this) {
                            source = this.pendingSources.poll();
                            if (source == null) {
                                this.scalarEmitted--;
                                continue;
                            }
                        }
                        subscribeInner(source);
                    }
                }
                continue;
            }
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    /**
     * Callable sources are evaluated in place through emitScalar instead of being subscribed. With
     * bounded concurrency, a scalar delivered at once frees its slot immediately, so the same slot
     * takes the next pending source. If none is waiting, the slot is released and drain runs so
     * completion can be noticed. A queued scalar keeps its slot until drainLoop emits it.
     */
    @SuppressWarnings("unchecked")
    void subscribeInner(ObservableSource<? extends U> fallbackSource) {
        while (fallbackSource instanceof Callable) {
            if (!emitScalar((Callable<? extends U>) fallbackSource) || this.maxConcurrency == Integer.MAX_VALUE) {
                return;
            }
            boolean empty = false;
            ObservableSource<? extends U> next;
            synchronized (this) {
                next = this.pendingSources.poll();
                if (next == null) {
                    this.scalarEmitted--;
                    empty = true;
                }
            }
            if (empty) {
                drain();
                return;
            }
            fallbackSource = next;
        }
        // Other sources get an InnerSubscriber with a fresh id and are subscribed only if add
        // succeeded.
        InnerSubscriber<T, U> innerSubscriber = new InnerSubscriber<>(this, this.uniqueId++);
        if (add(innerSubscriber)) {
            fallbackSource.subscribe(innerSubscriber);
        }
    }

    @Override
    public void onComplete() {
        if (this.done) {
            return;
        }
        this.done = true;
        drain();
    }

    /**
     * Returns false only when the value was queued; its slot is released once it is drained.
     */
    boolean emitScalar(Callable<? extends U> callable) {
        U value;
        try {
            value = callable.call();
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            this.errors.addThrowable(e);
            drain();
            return true;
        }
        // A null result emits nothing, and its slot is likewise treated as free.
        if (value == null) {
            return true;
        }
        if (get() == 0 && compareAndSet(0, 1)) {
            this.actual.onNext(value);
            if (decrementAndGet() == 0) {
                return true;
            }
        } else {
            PlainQueue<U> queue = this.scalarQueue;
            if (queue == null) {
                // The bounded queue holds maxConcurrency items, the most scalars that can hold
                // slots at once.
                if (this.maxConcurrency == Integer.MAX_VALUE) {
                    queue = new SpscUnboundedQueue<>(this.bufferSize);
                } else {
                    queue = new SpscBoundedQueue<>(this.maxConcurrency);
                }
                this.scalarQueue = queue;
            }
            // A full queue is reported as an error through onError.
            if (!queue.offer(value)) {
                onError(new IllegalStateException(StringTable.lookup(14312)));
                return true;
            }
            if (getAndIncrement() == 0) {
                drainLoop();
            }
            return false;
        }
        drainLoop();
        return true;
    }

    /**
     * Disposes the upstream, then swaps in TERMINATED and disposes every inner it took out.
     * getAndSet ensures that among racing callers only one sees the old array and returns true.
     */
    boolean cancelAll() {
        this.upstream.dispose();
        InnerSubscriber<?, ?>[] current = this.subscribers.get();
        if (current != TERMINATED) {
            InnerSubscriber<?, ?>[] previous = this.subscribers.getAndSet(TERMINATED);
            if (previous != TERMINATED) {
                for (int i = 0; i < previous.length; i++) {
                    previous[i].dispose();
                }
                return true;
            }
        }
        return false;
    }
}
