package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A StatefulObservable whose Observer calls reach the wrapped one one at a time, from whichever
 * thread makes them.
 */
final class SerializedObservable<T> extends StatefulObservable<T> {
    final StatefulObservable<T> actual;

    SerializedObservable(StatefulObservable<T> actual) {
        this.actual = actual;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        actual.subscribe(observer);
    }

    @Override
    public synchronized void onSubscribe(Disposable d) {
        actual.onSubscribe(d);
    }

    @Override
    public synchronized void onNext(T t) {
        actual.onNext(t);
    }

    @Override
    public synchronized void onError(Throwable e) {
        actual.onError(e);
    }

    @Override
    public synchronized void onComplete() {
        actual.onComplete();
    }

    @Override
    public boolean isSuccessful() {
        return actual.isSuccessful();
    }

    @Override
    public boolean hasFailed() {
        return actual.hasFailed();
    }

    @Override
    public Throwable getError() {
        return actual.getError();
    }

    @Override
    public boolean isTerminated() {
        return actual.isTerminated();
    }
}
