/*
 * Wraps a source and keeps six callbacks: subscribe, each item, error, completion, after
 * termination and dispose. On each subscription it builds a DoOnLifecycleObserver from the
 * downstream subscriber and this object, so the observer can read all six callbacks. It then hands
 * that observer to Observables.subscribeTo.
 */
package app.core;

import io.reactivex.functions.Action;

import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;

public final class DoOnLifecycleObservable<T> extends ObservableSource2<T, T> {
    final Consumer<? super T> onNext;
    final Consumer<? super Disposable> onSubscribe;
    final Consumer<? super Throwable> onError;
    final Action onDispose;
    final Action onComplete;
    final Action onAfterTerminate;

    public DoOnLifecycleObservable(final Source<T> source, final Consumer<? super Disposable> onSubscribe, final Consumer<? super T> onNext,
            final Consumer<? super Throwable> onError, final Action onComplete, final Action onAfterTerminate,
            final Action onDispose) {
        // The parameters are ordered with onSubscribe before onNext, which differs from the field
        // order, so positional callers must follow the constructor's order.
        super(source);
        this.onSubscribe = onSubscribe;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
        this.onAfterTerminate = onAfterTerminate;
        this.onDispose = onDispose;
    }

    @Override
    public void subscribeActual(final Subscriber<? super T> observer) {
        Observables.subscribeTo(new DoOnLifecycleObserver<T>(observer, this));
    }

}
