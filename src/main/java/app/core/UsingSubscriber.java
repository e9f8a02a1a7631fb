package app.core;

import io.reactivex.FlowableSubscriber;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * UsingOperator's subscriber: hands the source's events on and hands the resource to the disposer
 * once, before the terminal event where disposal is eager, after it otherwise, or on cancel.
 */
final class UsingSubscriber<T, D> extends AtomicBoolean implements FlowableSubscriber<T>, Subscription {
    private static final long serialVersionUID = 0L;

    final Subscriber<? super T> downstream;

    final D resource;

    final Consumer<? super D> disposer;

    final boolean eager;

    Subscription upstream;

    UsingSubscriber(Subscriber<? super T> downstream, D resource, Consumer<? super D> disposer, boolean eager) {
        this.downstream = downstream;
        this.resource = resource;
        this.disposer = disposer;
        this.eager = eager;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        if (eager) {
            Throwable innerError = null;
            if (compareAndSet(false, true)) {
                try {
                    disposer.accept(resource);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    innerError = e;
                }
            }
            upstream.cancel();
            if (innerError != null) {
                downstream.onError(new CompositeException(t, innerError));
            } else {
                downstream.onError(t);
            }
        } else {
            downstream.onError(t);
            upstream.cancel();
            disposeAfter();
        }
    }

    @Override
    public void onComplete() {
        if (eager) {
            if (compareAndSet(false, true)) {
                try {
                    disposer.accept(resource);
                } catch (Throwable e) {
                    Exceptions.throwIfFatal(e);
                    downstream.onError(e);
                    return;
                }
            }
            upstream.cancel();
            downstream.onComplete();
        } else {
            downstream.onComplete();
            upstream.cancel();
            disposeAfter();
        }
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        disposeAfter();
        upstream.cancel();
    }

    void disposeAfter() {
        if (compareAndSet(false, true)) {
            try {
                disposer.accept(resource);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                RxJavaPlugins.onError(e);
            }
        }
    }
}
