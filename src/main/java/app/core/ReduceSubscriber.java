package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * ReduceOperator's observer: folds the items with the reducer and, on completion, hands on the
 * result (nothing where there were no items).
 */
final class ReduceSubscriber<T> implements Observer<T>, Disposable {
    final Observer<? super T> downstream;

    final BiFunction<T, T, T> reducer;

    Disposable upstream;

    T value;

    boolean done;

    ReduceSubscriber(Observer<? super T> downstream, BiFunction<T, T, T> reducer) {
        this.downstream = downstream;
        this.reducer = reducer;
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
            return;
        }
        try {
            T r = reducer.apply(v, t);
            if (r == null) {
                throw new NullPointerException();
            }
            value = r;
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            upstream.dispose();
            onError(ex);
        }
    }

    @Override
    public void onError(Throwable e) {
        if (done) {
            RxJavaPlugins.onError(e);
            return;
        }
        done = true;
        value = null;
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
        if (done) {
            return;
        }
        done = true;
        T v = value;
        value = null;
        if (v != null) {
            downstream.onNext(v);
        }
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
