/*
 * Turns a completion signal into a single value for a SingleObserver. Subscription and errors pass
 * straight through. On completion the value comes from the parent's callable when one is set,
 * otherwise from the parent's stored value.
 */
package app.core;

import io.reactivex.CompletableObserver;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.util.concurrent.Callable;

public final class FromCallableObserver implements CompletableObserver {
    final FromCallable parent;
    private final SingleObserver downstream;

    FromCallableObserver(FromCallable parent, SingleObserver downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onError(Throwable throwable) {
        downstream.onError(throwable);
    }

    @Override
    public void onComplete() {
        // The stored value is the fallback; a non-null callable overrides it.
        Object v = parent.value;
        if (parent.callable != null) {
            try {
                v = parent.callable.call();
            } catch (Throwable e) {
                // Fatal errors are rethrown here rather than routed to the downstream's onError.
                Exceptions.throwIfFatal(e);
                downstream.onError(e);
                return;
            }
        }
        // A null result from either source becomes a NullPointerException, since a Single cannot
        // emit null.
        if (v == null) {
            downstream.onError(new NullPointerException(StringTable.lookup(18307)));
        } else {
            downstream.onSuccess(v);
        }
    }
}
