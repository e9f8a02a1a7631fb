/*
 * Multicasts one upstream Flowable to a changing set of inner subscribers, going at the pace of
 * the slowest one. onSubscribe sets up the queue, either the fused upstream queue or a bounded
 * SpscArrayQueue, and makes the first request. onNext, onError and onComplete enqueue the item or
 * record the terminal event, then call drain, the only place items leave the queue. add and remove
 * swap copy-on-write subscriber arrays with CAS, and the TERMINATED sentinel marks the end. On
 * termination or dispose, the instance clears itself from the shared current reference.
 */
package app.core;

import io.reactivex.FlowableSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.NotificationLite;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

import io.reactivex.exceptions.MissingBackpressureException;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The inherited AtomicInteger value is the drain work counter, so only one thread runs the
 * emission loop at a time.
 */
public final class PublishSubject3<T> extends AtomicInteger implements FlowableSubscriber<T>, Disposable {
    private static final long serialVersion = 0L;
    /**
     * EMPTY and TERMINATED are both zero-length arrays and are told apart only by reference
     * identity, which is why add, isDisposed and dispose compare them with ==.
     */
    static final InnerSubscriber[] EMPTY;
    static final InnerSubscriber[] TERMINATED;
    final int bufferSize;
    final AtomicReference<Subscription> upstream = new AtomicReference<>();
    final AtomicReference<InnerSubscriber<T>[]> subscribers;
    final AtomicReference<PublishSubject3<T>> current;
    final AtomicBoolean once;
    /**
     * Set once in onSubscribe. In mode 1 the upstream queue already holds the whole sequence and
     * upstream is never requested. In mode 2 the fused queue fills asynchronously. 0 means items
     * arrive via onNext into a private queue.
     */
    int fusionMode;
    volatile ElementQueue<T> queue;
    /**
     * Holds a NotificationLite complete or error marker, and stays null while the subject is
     * active.
     */
    volatile Object terminalEvent;

    static {
        StringTable.init(PublishSubject3.class, 406);
        EMPTY = new InnerSubscriber[0];
        TERMINATED = new InnerSubscriber[0];
    }

    PublishSubject3(AtomicReference<PublishSubject3<T>> current, int bufferSize) {
        this.subscribers = new AtomicReference<>(EMPTY);
        this.current = current;
        this.once = new AtomicBoolean();
        this.bufferSize = bufferSize;
    }

    /**
     * Returns true when the subject has finished. An error ends it at once, even with items still
     * queued. A completion waits until the queue is empty. Both paths swap in TERMINATED so later
     * add calls fail.
     */
    boolean checkTerminated(Object terminalEvent, boolean empty) {
        if (terminalEvent != null) {
            if (NotificationLite.isComplete(terminalEvent)) {
                if (empty) {
                    this.current.compareAndSet(this, null);
                    InnerSubscriber<T>[] a = this.subscribers.getAndSet(TERMINATED);
                    int n = a.length;

                    for (int i = 0; i < n; ++i) {
                        a[i].downstream.onComplete();
                    }

                    return true;
                }
            } else {
                Throwable e = NotificationLite.getError(terminalEvent);
                this.current.compareAndSet(this, null);
                InnerSubscriber<T>[] inners = this.subscribers.getAndSet(TERMINATED);
                if (inners.length != 0) {
                    int n = inners.length;

                    for (int i = 0; i < n; ++i) {
                        inners[i].downstream.onError(e);
                    }
                } else {
                    // With no subscribers to receive it, the error goes to the global RxJava error
                    // hook rather than being dropped.
                    RxJavaPlugins.onError(e);
                }

                return true;
            }
        }

        return false;
    }

    @Override
    public boolean isDisposed() {
        return this.subscribers.get() == TERMINATED;
    }

    void drain() {
        // Only the caller that moves the counter up from 0 runs the loop. Other callers just bump
        // the counter, which makes the running thread do another pass.
        if (this.getAndIncrement() != 0) {
            return;
        }
        AtomicReference<InnerSubscriber<T>[]> s = this.subscribers;
        InnerSubscriber[] as = s.get();
        int missed = 1;

        outer:
        while (true) {
            Object o = this.terminalEvent;
            ElementQueue<T> q = this.queue;
            boolean empty = q == null || q.isEmpty();
            if (this.checkTerminated(o, empty)) {
                return;
            }

            if (!empty) {
                int n = as.length;
                // r becomes the smallest outstanding demand (requested minus emitted) over live
                // subscribers, skipping the ones marked cancelled with Long.MIN_VALUE; e.g. inners
                // at 5 requested/2 emitted and 10/9 give r = 1.
                long r = Long.MAX_VALUE;
                int cancelled = 0;

                for (int i = 0; i < n; ++i) {
                    InnerSubscriber inner = as[i];
                    long u = inner.get();
                    if (u != Long.MIN_VALUE) {
                        r = Math.min(r, u - inner.emitted);
                    } else {
                        ++cancelled;
                    }
                }

                // every subscriber cancelled: consume one item so the source keeps moving
                if (n == cancelled) {
                    o = this.terminalEvent;

                    Object v;
                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        // A failing poll cancels upstream and is recorded as an error terminal
                        // event, which the following checkTerminated delivers to the subscribers.
                        this.upstream.get().cancel();
                        o = NotificationLite.error(ex);
                        this.terminalEvent = o;
                        v = null;
                    }

                    if (this.checkTerminated(o, v == null)) {
                        return;
                    }

                    // In mode 1 upstream is never requested; otherwise the discarded item is
                    // replaced by asking for one more.
                    if (this.fusionMode != 1) {
                        this.upstream.get().request(1L);
                    }
                    continue;
                }

                int produced = 0;
                long c;
                // Emits at most r items. c copies produced at the top of each pass, so after the
                // break it holds the final count used for replenishing.
                while (true) {
                    c = produced;
                    if (c >= r) {
                        break;
                    }
                    // terminalEvent is read before polling, so a set event followed by a null poll
                    // means the queue really is drained and completion can be delivered.
                    o = this.terminalEvent;

                    Object v;
                    try {
                        v = q.poll();
                    } catch (Throwable ex) {
                        Exceptions.throwIfFatal(ex);
                        this.upstream.get().cancel();
                        o = NotificationLite.error(ex);
                        this.terminalEvent = o;
                        v = null;
                    }

                    empty = v == null;
                    if (this.checkTerminated(o, empty)) {
                        return;
                    }

                    if (empty) {
                        break;
                    }

                    Object value = NotificationLite.next(v);
                    boolean changed = false;

                    for (int i = 0; i < as.length; ++i) {
                        InnerSubscriber inner = as[i];
                        long u = inner.get();
                        if (u != Long.MIN_VALUE) {
                            // Subscribers with unbounded demand never count emitted, so their term
                            // in r stays at Long.MAX_VALUE and never limits the batch.
                            if (u != Long.MAX_VALUE) {
                                inner.emitted += 1L;
                            }

                            inner.downstream.onNext(value);
                        } else {
                            // A subscriber cancelled after r was computed; the demand snapshot is
                            // now stale.
                            changed = true;
                        }
                    }

                    produced++;
                    InnerSubscriber<T>[] fresh = s.get();
                    // If nobody cancelled and add/remove left the array alone, keep emitting with
                    // the same r. Otherwise replenish what was consumed and restart the outer pass
                    // with the fresh array.
                    if (!changed && fresh == as) {
                        continue;
                    }

                    if (produced != 0 && this.fusionMode != 1) {
                        this.upstream.get().request(produced);
                    }

                    as = fresh;
                    continue outer;
                }

                // Requests exactly as many items from upstream as were taken from the queue, which
                // keeps the queue topped up.
                if (produced != 0 && this.fusionMode != 1) {
                    this.upstream.get().request(c);
                }

                // All demand was met while items may remain, so demand is recomputed without
                // releasing the counter; r of 0 or an empty queue falls through to the missed
                // check.
                if (r != 0L && !empty) {
                    continue;
                }
            }

            // Subtracts the signals already handled. A non-zero result means drain was called
            // again meanwhile, so another pass runs with a fresh subscriber array.
            missed = this.addAndGet(-missed);
            if (missed == 0) {
                return;
            }

            as = s.get();
        }
    }

    @Override
    public void dispose() {
        // The plain get skips the write when already terminated. getAndSet then lets only one
        // caller cancel upstream and clear current.
        InnerSubscriber[] a = this.subscribers.get();
        if (a != TERMINATED) {
            a = this.subscribers.getAndSet(TERMINATED);
            if (a != TERMINATED) {
                this.current.compareAndSet(this, null);
                SubscriptionHelper.cancel(this.upstream);
            }
        }

    }


    @Override
    public void onNext(T t) {
        // In fused modes the item is already in the upstream queue, so t is not offered and only
        // drain runs. Unfused, a failed offer on the bounded queue means upstream sent more than
        // was requested.
        if (this.fusionMode != 0 || this.queue.offer(t)) {
            this.drain();
        } else {
            this.onError(new MissingBackpressureException(StringTable.lookup(2655)));
        }
    }


    @Override
    public void onError(Throwable t) {
        // Only the first terminal event is kept; a later error goes to the global hook.
        if (this.terminalEvent == null) {
            this.terminalEvent = NotificationLite.error(t);
            this.drain();
        } else {
            RxJavaPlugins.onError(t);
        }

    }

    /**
     * Copy-on-write removal, retried until the CAS succeeds. An unknown inner or a zero-length
     * array (EMPTY or TERMINATED) leaves things unchanged. Removing the last inner installs EMPTY
     * itself, so the identity checks still hold.
     */
    void remove(InnerSubscriber<T> inner) {
        InnerSubscriber[] a;
        InnerSubscriber[] b;
        do {
            a = this.subscribers.get();
            int n = a.length;
            if (n == 0) {
                return;
            }

            int j = -1;

            for (int i = 0; i < n; ++i) {
                if (a[i].equals(inner)) {
                    j = i;
                    break;
                }
            }

            if (j < 0) {
                return;
            }

            if (n == 1) {
                b = EMPTY;
            } else {
                b = new InnerSubscriber[n - 1];
                System.arraycopy(a, 0, b, 0, j);
                System.arraycopy(a, j + 1, b, j, n - j - 1);
            }
        } while (!this.subscribers.compareAndSet(a, b));

    }

    @Override
    public void onComplete() {
        // A second completion, or a completion after an error, is ignored without reaching the
        // hook, unlike onError.
        if (this.terminalEvent == null) {
            this.terminalEvent = NotificationLite.complete();
            this.drain();
        }

    }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce keeps only the first subscription and cancels any later one.
        if (SubscriptionHelper.setOnce(this.upstream, s)) {
            int m;
            if (s instanceof QueueSubscription) {
                QueueDisposable<T> qs = (QueueSubscription<T>) s;
                m = qs.requestFusion(7);
                if (m == 1) {
                    this.fusionMode = m;
                    this.queue = qs;
                    // The queue already holds the whole sequence, so completion is recorded up
                    // front. drain then delivers the items and completes once the queue runs dry.
                    this.terminalEvent = NotificationLite.complete();
                    this.drain();
                    return;
                }

                if (m == 2) {
                    this.fusionMode = m;
                    this.queue = qs;
                    s.request((long)this.bufferSize);
                    return;
                }
            }

            // Without fusion, items are buffered in a single-producer single-consumer queue sized
            // to bufferSize, and the same amount is requested.
            this.queue = new SpscArrayQueue<>(this.bufferSize);
            s.request((long)this.bufferSize);
        }

    }

    /**
     * Appends by copying into a new array and CAS-swapping, retrying on contention; returns false
     * once TERMINATED is in place.
     */
    boolean add(InnerSubscriber<T> inner) {
        InnerSubscriber[] a;
        InnerSubscriber[] b;
        do {
            a = this.subscribers.get();
            if (a == TERMINATED) {
                return false;
            }

            int n = a.length;
            b = new InnerSubscriber[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = inner;
        } while (!this.subscribers.compareAndSet(a, b));

        return true;
    }
}
