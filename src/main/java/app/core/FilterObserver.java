package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * Drops items while the predicate accepts them and relays every item from the
 * first one it rejects onwards.
 *
 * @param <T> the value type of the sequence
 */
public final class FilterObserver<T> implements Observer<T>, Disposable {
    /**
     * Stops skipping at the first item the predicate rejects. For example, with "x < 3" the input
     * 1, 2, 3, 1 emits 3 and 1.
     */
    final Observer<? super T> downstream;
    final Predicate<? super T> predicate;

    Disposable upstream;

    // Set once the predicate has rejected an item; later items pass untested.
    boolean done;

    FilterObserver(Observer<? super T> actual, Predicate<? super T> predicate) {
        this.downstream = actual;
        this.predicate = predicate;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // A second subscription is rejected by validate, and upstream keeps its first value.
        if (DisposableHelper.validate(this.upstream, d)) {
            this.upstream = d;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T value) {
        // done is a plain field, so onNext calls must not overlap.
        if (!done) {
            boolean b;

            try {
                b = predicate.test(value);
            } catch (Throwable e) {
                // Fatal errors are meant to be thrown on from here. Otherwise the upstream is
                // cancelled and the error is reported exactly once, with no item relayed.
                Exceptions.throwIfFatal(e);
                upstream.dispose();
                downstream.onError(e);
                return;
            }
            if (b) {
                return;
            }
            // From here on, the predicate is not called again.
            done = true;
        }
        downstream.onNext(value);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onComplete() {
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
