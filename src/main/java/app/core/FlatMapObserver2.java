package app.core;

import io.reactivex.MaybeObserver;
import io.reactivex.SingleObserver;

import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The AtomicReference holds the upstream Disposable, so disposing this object also disposes
 * upstream.
 */
public final class FlatMapObserver2<T, R> extends AtomicReference<Disposable> implements MaybeObserver<T>, Disposable {

    static { StringTable.register(FlatMapObserver2.class, 1002);  }
    
    private static final long serialVersionUID = 0L;
    final SingleObserver<? super R> downstream;
    final Function<? super T, ? extends SingleSource<? extends R>> mapper;

    FlatMapObserver2(SingleObserver<? super R> actual, Function<? super T, ? extends SingleSource<? extends R>> mapper) {
        this.downstream = actual;
        this.mapper = mapper;
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Downstream receives onSubscribe only when the upstream Disposable was accepted.
        if (DisposableHelper.set(this, d)) {
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    // Completing without a value is reported downstream as an error
    @Override
    public void onComplete() {
        downstream.onError(new NoSuchElementException());
    }

    @Override
    public void onSuccess(T value) {
        SingleSource<? extends R> ad;

        try {
            // A null mapper result is turned into an exception and reported through onError, the
            // same as a thrown one.
            ad = ObjectHelper.requireNonNull(mapper.apply(value), StringTable.lookup(13728));
        } catch (Throwable ex) {
            // Fatal throwables are rethrown; all others go downstream as errors.
            Exceptions.throwIfFatal(ex);
            onError(ex);
            return;
        }

        // No inner subscription is made after dispose, so a cancelled downstream gets no value.
        if (!isDisposed()) {
            ad.subscribe(new InnerObserver<R>(this, downstream));
        }
    }

    /**
     * Takes the inner single's value or error to the downstream; its disposable replaces the
     * upstream one held by the parent, so disposing the parent disposes it.
     */
    static final class InnerObserver<R> implements SingleObserver<R> {
        final AtomicReference<Disposable> parent;
        final SingleObserver<? super R> downstream;

        InnerObserver(AtomicReference<Disposable> parent, SingleObserver<? super R> downstream) {
            this.parent = parent;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            DisposableHelper.replace(parent, d);
        }

        @Override
        public void onSuccess(R value) {
            downstream.onSuccess(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }
    }
}
