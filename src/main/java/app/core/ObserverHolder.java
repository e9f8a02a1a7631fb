package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * The observer of TakeUntilObservableB's other source: the other source's first item or its
 * completion subscribes the main source, whose events a ForwardingObserver hands on to the
 * downstream; the serial holds the other source's Disposable until the main one replaces it.
 */
final class ObserverHolder<T, U> implements Observer<U> {
    final TakeUntilObservableB<T, U> owner;

    final SequentialDisposable serial;

    final Observer<? super T> downstream;

    boolean done;

    ObserverHolder(TakeUntilObservableB<T, U> owner, SequentialDisposable serial, Observer<? super T> downstream) {
        this.owner = owner;
        this.serial = serial;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        serial.update(d);
    }

    @Override
    public void onNext(U t) {
        onComplete();
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        owner.source.subscribe(new ForwardingObserver(this));
    }
}
