/*
 * Flowable subscriber that sends each signal to one of four callbacks and renews upstream demand
 * in batches. The object itself holds the upstream Subscription as its atomic value. onSubscribe
 * stores that value once, then passes this object to the subscribe callback, which can request
 * through it. onNext requests more after every limit items. A terminal signal or cancel swaps the
 * stored value for the cancelled marker, so later items are dropped and later errors go to
 * RxJavaPlugins.
 */
package app.core;

import io.reactivex.FlowableSubscriber;
import io.reactivex.functions.Action;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.Functions;
import io.reactivex.observers.LambdaConsumerIntrospection;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackSubscriber<T> extends AtomicReference<Subscription>
        implements FlowableSubscriber<T>, Subscription, Disposable, LambdaConsumerIntrospection {

    private static final long serialId = 0L;

    final Consumer<? super T> onNextAction;
    final Consumer<? super Throwable> onErrorAction;
    final Action onCompleteAction;
    final Consumer<? super Subscription> onSubscribeAction;
    final int prefetch;
    final int limit;
    /**
     * Items delivered since the last renewing request; it is read and written only in onNext.
     */
    int consumed;

    static {
        StringTable.initClass(CallbackSubscriber.class, 953);
    }

    public CallbackSubscriber(Consumer<? super T> onNextAction,
                                             Consumer<? super Throwable> onErrorAction,
                                             Action onCompleteAction,
                                             Consumer<? super Subscription> onSubscribeAction,
                                             int prefetch) {
        this.onNextAction = onNextAction;
        this.onErrorAction = onErrorAction;
        this.onCompleteAction = onCompleteAction;
        this.onSubscribeAction = onSubscribeAction;
        this.prefetch = prefetch;
        // The renewal threshold is three quarters of prefetch: for prefetch 128, 128 - (128 >> 2)
        // = 96, so each 96 delivered items trigger a request for 96 more.
        this.limit = prefetch - (prefetch >> 2);
    }

    @Override
    public boolean isDisposed() {
        // Both cancel and the terminal signals install the cancelled marker, so this also turns
        // true after completion or an error.
        return get() == SubscriptionHelper.CANCELLED;
    }

    @Override
    public void dispose() {
        cancel();
    }

    @Override
    public void onNext(T t) {
        // Items that arrive after cancellation or a terminal signal are ignored.
        if (!isDisposed()) {
            try {
                onNextAction.accept(t);
                int c = consumed + 1;
                if (c == limit) {
                    consumed = 0;
                    get().request(limit);
                } else {
                    consumed = c;
                }
            } catch (Throwable e) {
                // When the onNext callback throws, upstream is cancelled first so the source stops
                // emitting, and then onError marks this subscriber terminated.
                Exceptions.throwIfFatal(e);
                get().cancel();
                onError(e);
            }
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Marked terminated before the callback, so any later error goes to RxJavaPlugins.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onErrorAction.accept(throwable);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the error callback itself throws, both errors are combined and sent to the
                // global handler rather than rethrown.
                RxJavaPlugins.onError(new CompositeException(throwable, e));
            }
        } else {
            // An error after termination has no callback left, so it goes to RxJavaPlugins instead
            // of being lost.
            RxJavaPlugins.onError(throwable);
        }
    }

    @Override
    public boolean hasCustomOnError() {
        // True only when a real error callback was supplied rather than the library's placeholder
        // for a missing one.
        return onErrorAction != Functions.ON_ERROR_MISSING;
    }

    @Override
    public void request(long count) {
        get().request(count);
    }

    @Override
    public void onComplete() {
        if (get() != SubscriptionHelper.CANCELLED) {
            // Marking the subscriber terminated before the callback runs means a repeated
            // completion, or an error after it, never reaches the callbacks.
            lazySet(SubscriptionHelper.CANCELLED);
            try {
                onCompleteAction.run();
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // setOnce accepts only the first subscription; a later one is cancelled and the subscribe
        // callback does not run again.
        if (SubscriptionHelper.setOnce(this, s)) {
            try {
                onSubscribeAction.accept(this);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the subscribe callback fails, the new subscription is cancelled directly and
                // the error is delivered through onError.
                s.cancel();
                onError(e);
            }
        }
    }

    @Override
    public void cancel() {
        // Atomically installs the cancelled marker and cancels whatever subscription was stored.
        SubscriptionHelper.cancel(this);
    }
}
