/*
 * Maps each Flowable item to a CompletableSource and subscribes it through a
 * DisposableObserverSlot held in a CompositeDisposable; downstream only ever sees completion or an
 * error. The inherited atomic counter starts at 1 for the upstream, gains one per inner source and
 * loses one per completion; reaching 0 ends the stream. With a bounded maxConcurrency, each
 * finished inner requests one more upstream item.
 */
package app.core;

import io.reactivex.CompletableSource;
import io.reactivex.FlowableSubscriber;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import io.reactivex.annotations.Nullable;

public final class MergeSubscriber<T> extends AtomicIntQueueBase<T> implements FlowableSubscriber<T> {

    private static final long serialVersionUID = 0L;
    Subscription upstream;
    volatile boolean cancelled;
    final Subscriber<? super T> downstream;
    final Function<? super T, ? extends CompletableSource> mapper;
    final boolean delayErrors;
    final AtomicThrowable errors;
    final CompositeDisposable inners;
    final int maxConcurrency;

    static {
        StringTable.registerClass(MergeSubscriber.class, 539);
    }

    MergeSubscriber(Subscriber<? super T> actual, Function<? super T, ? extends CompletableSource> mapper, boolean delayErrors, int maxConcurrency) {
        this.downstream = actual;
        this.mapper = mapper;
        this.delayErrors = delayErrors;
        this.errors = new AtomicThrowable();
        this.inners = new CompositeDisposable();
        this.maxConcurrency = maxConcurrency;
        // The initial 1 stands for the active upstream, so inner completions alone cannot reach
        // zero before upstream completes.
        this.lazySet(1);
    }

    void removeInner(DisposableObserverSlot inner) {
        inners.delete(inner);
        // An inner completion is counted like the upstream's, freeing its slot and possibly
        // requesting a replacement item.
        onComplete();
    }

    /**
     * The queue side never holds values: clear does nothing, isEmpty returns true and poll returns
     * null.
     */
    @Override
    public void clear() {
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public void onNext(T t) {
        CompletableSource source;
        try {
            source = ObjectHelper.requireNonNull(mapper.apply(t), StringTable.getString(17055));
        } catch (Throwable ex) {
            ExceptionHelper.throwIfFatal(ex);
            upstream.cancel();
            onError(ex);
            return;
        }

        getAndIncrement();

        DisposableObserverSlot inner = new DisposableObserverSlot(this);

        // After cancel the disposed CompositeDisposable rejects and disposes the slot, so the
        // source is never subscribed.
        if (!cancelled && inners.add(inner)) {
            source.subscribe(inner);
        }
    }

    @Override
    public void onError(Throwable t) {
        // addThrowable fails once the error holder is terminated, so late errors go to the global
        // RxJava handler.
        if (errors.addThrowable(t)) {
            if (delayErrors) {
                if (decrementAndGet() != 0) {
                    if (maxConcurrency != Integer.MAX_VALUE) {
                        upstream.request(1);
                    }
                    return;
                }
            } else {
                cancel();
                // getAndSet(0) lets only the first terminating call see a positive count and emit;
                // later ones return silently.
                if (getAndSet(0) <= 0) {
                    return;
                }
            }

            Throwable ex = errors.terminate();

            downstream.onError(ex);

        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void request(long n) {

    }

    @Override
    @Nullable
    public T poll() throws Exception {
        return null;
    }

    @Override
    public void onComplete() {
        if (decrementAndGet() == 0) {
            Throwable ex = errors.terminate();
            if (ex != null) {
                downstream.onError(ex);
            } else {
                downstream.onComplete();
            }
        } else {
            if (maxConcurrency != Integer.MAX_VALUE) {
                upstream.request(1);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);

            int m = maxConcurrency;
            // Example: maxConcurrency 4 requests 4 items up front; Integer.MAX_VALUE requests
            // without bound and never asks again.
            s.request(m == Integer.MAX_VALUE ? Long.MAX_VALUE : m);
        }
    }

    @Override
    public void cancel() {
        cancelled = true;
        upstream.cancel();
        inners.dispose();
    }

    void innerError(DisposableObserverSlot inner, Throwable t) {
        inners.delete(inner);
        onError(t);
    }

    @Override
    public int requestFusion(int mode) {
        // Only the async fusion bit of the requested mode is granted.
        return mode & 2;
    }
}
