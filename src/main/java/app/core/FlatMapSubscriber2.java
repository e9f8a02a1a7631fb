/*
 * Maps each upstream item to a SingleSource and keeps only the latest one. A new item cancels the
 * current inner single and installs a fresh InnerSubscriber in the shared inner slot. Upstream is
 * requested without bound, while downstream demand is tracked in requested and honored by drain,
 * which the AtomicInteger base serializes across threads. Without delayErrors the first error ends
 * the stream at once; with it, errors surface once upstream is done and no inner remains.
 */
package app.core;

import io.reactivex.FlowableSubscriber;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class FlatMapSubscriber2<T, R> extends AtomicInteger implements FlowableSubscriber<T>, Subscription {

    private static final long serialVersionUID = 0L;

    final Subscriber<? super R> downstream;

    final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    final boolean delayErrors;

    final AtomicThrowable errors;

    final AtomicLong requested;

    /**
     * Holds the active inner, null when none is pending, or SENTINEL once no further inner may
     * start.
     */
    final AtomicReference<InnerSubscriber<R>> inner;

    volatile boolean cancelled;

    volatile boolean done;

    Subscription upstream;

    /**
     * Count of items sent downstream. It is read and written only inside drain's loop.
     */
    long emitted;

    static {
        StringTable.register(FlatMapSubscriber2.class, 912);
    }

    static final InnerSubscriber<Object> SENTINEL = new InnerSubscriber<Object>(null);

    FlatMapSubscriber2(Subscriber<? super R> actual,
                       Function<? super T, ? extends SingleSource<? extends R>> mapper, boolean delayErrors) {
        this.downstream = actual;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
        this.requested = new AtomicLong();
        this.inner = new AtomicReference<InnerSubscriber<R>>();
    }

    void disposeInner() {
        // Swapping in SENTINEL first stops onNext from installing another inner afterwards.
        @SuppressWarnings("unchecked") InnerSubscriber<R> a = inner.getAndSet((InnerSubscriber<R>) SENTINEL);
        if (a != null && a != SENTINEL) {
            a.cancel();
        }
    }

    void drain() {
        // A nonzero count means another thread is draining. The increment makes that thread loop
        // again, so this call can simply return.
        if (getAndIncrement() != 0) {
            return;
        }

        Subscriber<? super R> a = downstream;
        AtomicThrowable error = errors;
        AtomicReference<InnerSubscriber<R>> inner = this.inner;
        AtomicLong rcap = requested;
        long e = emitted;
        int missed = 1;

        for (;;) {
            if (cancelled) {
                return;
            }

            if (!delayErrors && error.get() != null) {
                a.onError(error.terminate());
                return;
            }

            boolean d = done;
            InnerSubscriber<R> is = inner.get();
            boolean empty = is == null;

            if (d && empty) {
                Throwable ex = error.terminate();
                if (ex != null) {
                    a.onError(ex);
                } else {
                    a.onComplete();
                }
                return;
            }

            if (!empty) {
                boolean sendDown = false;

                R v = is.item;
                if (v != null) {
                    // A value waits in its inner until downstream demand exceeds the emitted
                    // count. For example, with requested at 3 and emitted at 3, nothing is sent.
                    if (e != rcap.get()) {
                        sendDown = true;
                    }
                }

                if (sendDown) {
                    // Clears the slot only if no newer inner has replaced this one, but the value
                    // is sent either way.
                    inner.compareAndSet(is, null);
                    a.onNext(v);
                    e++;
                    continue;
                }
            }

            emitted = e;
            // Example: entering at 1, two more drain calls raise the count to 3. Subtracting 1
            // leaves 2, so the loop repeats; subtracting 2 then leaves 0 and it exits.
            missed = addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
    }

    @Override
    public void onNext(T t) {
        InnerSubscriber<R> current = inner.get();
        if (current != null) {
            // Cancelling stops the old single from delivering later. A value it already holds but
            // has not sent is lost if the slot gets replaced before a drain sends it.
            current.cancel();
        }

        SingleSource<? extends R> p;

        try {
            p = ObjectHelper.requireNonNull(mapper.apply(t), StringTable.get(7610));
        } catch (Throwable e) {
            // Fatal errors are rethrown. Other mapper failures cancel upstream, block new inners
            // with SENTINEL and end the stream through onError.
            Exceptions.throwIfFatal(e);
            upstream.cancel();
            inner.getAndSet((InnerSubscriber<R>) SENTINEL);
            onError(e);
            return;
        }

        InnerSubscriber<R> nextInner = new InnerSubscriber<R>(this);

        for (;;) {
            current = inner.get();
            // Once SENTINEL is set the stream has ended, so the new inner is never subscribed.
            if (current == SENTINEL) {
                return;
            }
            // Retries because another thread may change the slot between the read and the swap.
            if (inner.compareAndSet(current,  nextInner)) {
                break;
            }
        }

        p.subscribe(nextInner);
    }

    @Override
    public void onError(Throwable t) {
        // addThrowable fails once errors has terminated, and such late errors go to the global
        // RxJavaPlugins handler.
        if (errors.addThrowable(t)) {
            if (!delayErrors) {
                disposeInner();
            }
            done = true;
            drain();
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        done = true;
        drain();
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;

            downstream.onSubscribe(this);

            // Upstream runs unbounded; backpressure applies only to values sent downstream.
            s.request(Long.MAX_VALUE);
        }
    }

    @Override
    public void request(long n) {
        // Adds demand capped at Long.MAX_VALUE, then drains in case a value is waiting for that
        // demand.
        BackpressureHelper.add(requested, n);
        drain();
    }

    @Override
    public void cancel() {
        cancelled = true;
        upstream.cancel();
        disposeInner();
    }

    void innerError(InnerSubscriber<R> sender, Throwable ex) {
        // Only the current inner's error counts. An inner that was already replaced fails the
        // swap, and its error goes to RxJavaPlugins.
        if (inner.compareAndSet(sender,  null)) {
            if (errors.addThrowable(ex)) {
                if (!delayErrors) {
                    upstream.cancel();
                    disposeInner();
                }
                drain();
                return;
            }
        }
        RxJavaPlugins.onError(ex);
    }

    /**
     * The current inner single's observer: keeps its value for the drain, and reports its error
     * with itself, so an error of a replaced inner is told apart.
     */
    static final class InnerSubscriber<R> extends AtomicReference<Disposable> implements SingleObserver<R> {

        private static final long serialVersionUID = 0L;

        final FlatMapSubscriber2<?, R> parent;

        volatile R item;

        InnerSubscriber(FlatMapSubscriber2<?, R> parent) {
            this.parent = parent;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Stores the Disposable once, so cancel can later dispose the pending single.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(R t) {
            // The value is stored before draining so that drain can find it.
            item = t;
            parent.drain();
        }

        @Override
        public void onError(Throwable e) {
            parent.innerError(this, e);
        }

        void cancel() {
            DisposableHelper.dispose(this);
        }
    }
}
