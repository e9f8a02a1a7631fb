package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * ScanOperator's observer: hands on the first item as it is, then each item folded into the one
 * handed on before it.
 */
final class ScanSubscriber<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;

    final BiFunction<T, T, T> accumulator;

    Disposable upstream;

    T value;

    boolean done;

    ScanSubscriber(Observer<? super T> downstream, BiFunction<T, T, T> accumulator) {
        this.downstream = downstream;
        this.accumulator = accumulator;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        T v = value;
        if (v == null) {
            value = t;
            downstream.onNext(t);
            return;
        }
        T u;
        try {
            u = accumulator.apply(v, t);
            if (u == null) {
                throw new NullPointerException();
            }
        } catch (Throwable e) {
            Exceptions.throwIfFatal(e);
            upstream.dispose();
            onError(e);
            return;
        }
        value = u;
        downstream.onNext(u);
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
        downstream.onComplete();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }
}
