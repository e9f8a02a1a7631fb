package app.core;

import io.reactivex.CompletableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.concurrent.Callable;

/**
 * A Completable turned into a Single: on completion its FromCallableObserver hands on the callable's
 * result, or the fixed value where there is no callable.
 */
public final class FromCallable<T> extends Single<T> {
    final CompletableSource source;

    final Callable<? extends T> callable;

    final T value;

    public FromCallable(CompletableSource source, Callable<? extends T> callable, T value) {
        this.source = source;
        this.callable = callable;
        this.value = value;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(new FromCallableObserver(this, observer));
    }
}
