package app.core;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.functions.ObjectHelper;

import java.util.Iterator;

/**
 * Takes the one value of a single, maps it to an Iterable and emits that Iterable's elements to
 * the downstream, then completes; an empty Iterable completes at once. Disposing stops the
 * emission between two elements.
 */
final class MapObserver<T, R> implements SingleObserver<T>, Disposable {

    final Observer<? super R> downstream;

    final Function<? super T, ? extends Iterable<? extends R>> mapper;

    Disposable upstream;

    volatile boolean cancelled;

    MapObserver(Observer<? super R> downstream, Function<? super T, ? extends Iterable<? extends R>> mapper) {
        this.downstream = downstream;
        this.mapper = mapper;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onSuccess(T value) {
        Iterator<? extends R> iterator;
        boolean hasNext;
        try {
            iterator = ObjectHelper.requireNonNull(mapper.apply(value), "The mapper returned a null Iterable").iterator();
            hasNext = iterator.hasNext();
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            downstream.onError(ex);
            return;
        }

        while (hasNext) {
            if (cancelled) {
                return;
            }
            R v;
            try {
                v = ObjectHelper.requireNonNull(iterator.next(), "The iterator returned a null value");
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
            downstream.onNext(v);
            if (cancelled) {
                return;
            }
            try {
                hasNext = iterator.hasNext();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                downstream.onError(ex);
                return;
            }
        }
        downstream.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        upstream = DisposableHelper.DISPOSED;
        downstream.onError(e);
    }

    @Override
    public void dispose() {
        cancelled = true;
        upstream.dispose();
        upstream = DisposableHelper.DISPOSED;
    }

    @Override
    public boolean isDisposed() {
        return cancelled;
    }
}
