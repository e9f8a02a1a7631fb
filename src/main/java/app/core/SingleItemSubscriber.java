/*
 * Bridges a Flowable to a SingleObserver, requesting all items and succeeding only when exactly
 * one arrives before completion. onSubscribe hands this object to the downstream as its
 * Disposable, then requests Long.MAX_VALUE. onNext keeps the first item and fails on a second.
 * onComplete delivers the kept item, or an error if none came. The done flag lets only the first
 * terminal event reach the downstream, and later errors go to ErrorReporter.
 */
package app.core;

import io.reactivex.SingleObserver;

import io.reactivex.FlowableSubscriber;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscription;

import java.util.NoSuchElementException;

public final class SingleItemSubscriber<T> implements FlowableSubscriber<T>, Disposable {

    final SingleObserver<? super T> downstream;

    Subscription upstream;

    T item;

    /**
     * Once set, later onNext and onComplete calls are ignored and later errors are reported
     * instead of delivered.
     */
    boolean done;

    volatile boolean cancelled;

    SingleItemSubscriber(SingleObserver<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }

    @Override
    public void dispose() {
        cancelled = true;
        // Requires onSubscribe to have run first, since upstream is only assigned there.
        upstream.cancel();
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // a second item is an error: exactly one is expected
        if (item != null) {
            upstream.cancel();
            done = true;
            // Clearing item drops the reference to the first value once the stream has failed.
            item = null;
            downstream.onError(new IndexOutOfBoundsException(StringTable.getString(14120)));
        } else {
            item = t;
        }
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            ErrorReporter.report(e);
            return;
        }
        done = true;
        item = null;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        T v = item;
        item = null;
        // With no item stored, completion becomes a NoSuchElementException error instead of a
        // success.
        if (v == null) {
            downstream.onError(new NoSuchElementException(StringTable.getString(14119)));
        } else {
            downstream.onSuccess(v);
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate rejects a second subscription once upstream is already set.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;

            // The downstream receives its Disposable before the request, so it can dispose before
            // any item is delivered.
            downstream.onSubscribe(this);

            s.request(Long.MAX_VALUE);
        }
    }
}
