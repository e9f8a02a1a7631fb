/*
 * Maps each upstream item through a function and offers the result to a downstream ValueFilter.
 * When a mapping fails, it asks a predicate, given the attempt count and the error, what to do
 * next. accepts returns the downstream's verdict. When an item is not accepted and the stream is
 * not done, onNext requests one more item from upstream to replace it. request and cancel forward
 * to the subscription saved in onSubscribe. The done flag makes onError and onComplete deliver at
 * most one terminal signal.
 */
package app.core;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.plugins.RxJavaPlugins;
import org.reactivestreams.Subscription;

import io.reactivex.exceptions.CompositeException;

public final class RetryMapSubscriber<T, R> implements ValueFilter<T>, Subscription {
    final ValueFilter<? super R> downstream;

    final Function<? super T, ? extends R> mapper;

    final BiFunction<? super Long, ? super Throwable, ResultState> retryPredicate;

    Subscription upstream;

    boolean done;

    RetryMapSubscriber(ValueFilter<? super R> actual, Function<? super T, ? extends R> mapper, BiFunction<? super Long, ? super
                                                                                                                          Throwable, ResultState> predicate) {
        this.downstream = actual;
        this.mapper = mapper;
        this.retryPredicate = predicate;
    }

    @Override
    public void onNext(T t) {
        if (!accepts(t)) {
            if (!done) {
                upstream.request(1);
            }
        }
    }

    @Override
    public boolean accepts(T item) {
        if (done) {
            return false;
        }

        // Counts failures for the current item only. Because it is pre-incremented, the predicate
        // sees 1 on the first failure, 2 on the second, and so on.
        long retries = 0;

        for (;;) {

            R v;

            try {
                // A null result becomes a NullPointerException here and is handled like any other
                // mapper failure.
                v = ObjectHelper.requireNonNull(mapper.apply(item), StringTable.lookup(15915));
            } catch (Throwable ex) {
                // Fatal errors such as VirtualMachineError are rethrown instead of being offered
                // to the predicate.
                Exceptions.throwIfFatal(ex);

                ResultState response;

                try {
                    response = ObjectHelper.requireNonNull(retryPredicate.apply(++retries, ex), StringTable.lookup(15916));
                } catch (Throwable ex2) {
                    Exceptions.throwIfFatal(ex2);
                    // When the predicate itself fails, upstream is cancelled first, then both
                    // errors reach downstream together in a CompositeException.
                    cancel();
                    onError(new CompositeException(ex, ex2));
                    return false;
                }

                // ordinal 3 retries, 2 skips the item, 0 completes, any other fails
                int ordinal = response.ordinal();
                switch (ordinal) {
                case 3:
                    // Runs the mapper again on the same item with the counter kept. This repeats
                    // until the predicate answers something else or throws.
                    continue;
                case 2:
                    // Returning false leads onNext to request a replacement item, so the skipped
                    // item does not shrink the demand.
                    return false;
                case 0:
                    // Cancelling before completing stops upstream emissions before downstream
                    // receives its terminal signal.
                    cancel();
                    onComplete();
                    return false;
                default:
                    cancel();
                    onError(ex);
                    return false;
                }
            }

            // The downstream's answer is returned unchanged. false here also makes onNext request
            // another item.
            return downstream.accepts(v);
        }
    }

    @Override
    public void onSubscribe(Subscription s) {
        // validate rejects a null subscription and a second one, cancelling the latter, so
        // upstream is set at most once before downstream sees this object.
        if (SubscriptionHelper.validate(upstream, s)) {
            upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void request(long n) {
        // Demand passes straight through. Items that are not accepted are made up separately by
        // onNext.
        upstream.request(n);
    }

    @Override
    public void cancel() {
        upstream.cancel();
    }

    @Override
    public void onError(Throwable t) {
        // After termination a second error goes to RxJavaPlugins, so downstream sees at most one
        // terminal signal.
        if (done) {
            RxJavaPlugins.onError(t);
            return;
        }
        done = true;

        downstream.onError(t);
    }

    @Override
    public void onComplete() {
        // A completion after termination is dropped silently, unlike onError, which reports a late
        // error to RxJavaPlugins.
        if (done) {
            return;
        }
        done = true;

        downstream.onComplete();
    }
}
