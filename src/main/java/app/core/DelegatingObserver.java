/*
 * Forwards each Maybe signal to a downstream observer except the subscription handle. That handle
 * goes into an AtomicReference supplied by the creator, and the downstream never receives it.
 * Whoever shares that reference can dispose the upstream.
 */
package app.core;

import io.reactivex.MaybeObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DelegatingObserver<T> implements MaybeObserver<T> {
    final MaybeObserver<? super T> downstream;
    final AtomicReference<Disposable> upstream;

    DelegatingObserver(MaybeObserver<? super T> downstream, AtomicReference<Disposable> upstream) {
        this.downstream = downstream;
        this.upstream = upstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // DisposableHelper.set disposes any Disposable already held in the reference; if the
        // reference was already disposed, d is disposed instead of stored.
        DisposableHelper.set(upstream, d);
    }

    @Override
    public void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onSuccess(T t) {
        downstream.onSuccess(t);
    }
}
