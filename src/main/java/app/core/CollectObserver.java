package app.core;

import io.reactivex.SingleObserver;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.Collection;

/**
 * Collects the upstream values into a collection and emits that collection
 * to the downstream once the upstream completes.
 *
 * @param <T> the element type to collect
 * @param <U> the collection type
 */
public final class CollectObserver<T, U extends Collection<? super T>> implements Observer<T>, Disposable {

    /**
     * Receives the whole collection as a single onNext when the upstream completes.
     */
    final SingleObserver<? super U> downstream;

    U collection;

    Disposable upstream;

    CollectObserver(SingleObserver<? super U> downstream, U collection) {
        this.downstream = downstream;
        this.collection = collection;
    }



    @Override
    public boolean isDisposed() {
        return upstream.isDisposed();
    }

    @Override
    public void dispose() {
        upstream.dispose();
    }

    @Override
    public void onSubscribe(final Disposable u) {
        if (DisposableHelper.validate(this.upstream, u)) {
            this.upstream = u;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        // Assumes onNext never follows a terminal event; collection is null after onError or
        // onComplete.
        collection.add(t);
    }

    @Override
    public void onError(Throwable error) {
        // Dropped so the collected elements are not held after the error.
        collection = null;
        downstream.onError(error);
    }

    @Override
    public void onComplete() {
        U coll = collection;
        // Cleared before emitting, so the downstream owns the only reference.
        collection = null;
        downstream.onSuccess(coll);

    }
}
