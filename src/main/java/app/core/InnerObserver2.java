package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.util.AtomicThrowable;
import io.reactivex.internal.util.HalfSerializer;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

/**
 * TakeUntilObservable2's observer of the main source: hands its events on until the other source
 * (otherObserver) signals anything, which disposes the main source and completes (or fails with the
 * other's error). The events of the two sources reach the downstream one at a time.
 */
final class InnerObserver2<T, U> extends AtomicInteger implements Observer<T>, Disposable {
    private static final long serialVersionUID = 0L;

    final Observer<? super T> downstream;

    final AtomicReference<Disposable> upstream = new AtomicReference<Disposable>();

    final OtherObserver otherObserver = new OtherObserver();

    final AtomicThrowable error = new AtomicThrowable();

    InnerObserver2(Observer<? super T> downstream) {
        this.downstream = downstream;
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(upstream);
        DisposableHelper.dispose(otherObserver);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(upstream.get());
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(upstream, d);
    }

    @Override
    public void onNext(T t) {
        HalfSerializer.onNext(downstream, t, this, error);
    }

    @Override
    public void onError(Throwable e) {
        DisposableHelper.dispose(otherObserver);
        HalfSerializer.onError(downstream, e, this, error);
    }

    @Override
    public void onComplete() {
        DisposableHelper.dispose(otherObserver);
        HalfSerializer.onComplete(downstream, this, error);
    }

    void otherError(Throwable e) {
        DisposableHelper.dispose(upstream);
        HalfSerializer.onError(downstream, e, this, error);
    }

    void otherComplete() {
        DisposableHelper.dispose(upstream);
        HalfSerializer.onComplete(downstream, this, error);
    }

    final class OtherObserver extends AtomicReference<Disposable> implements Observer<U> {
        private static final long serialVersionUID = 0L;

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onNext(U t) {
            DisposableHelper.dispose(this);
            otherComplete();
        }

        @Override
        public void onError(Throwable e) {
            otherError(e);
        }

        @Override
        public void onComplete() {
            otherComplete();
        }
    }
}
