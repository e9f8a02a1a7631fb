/*
 * Replaces an error with a fallback value for a SingleObserver. Subscription and success pass
 * straight through. On error the value is the parent's function applied to the throwable, or else
 * the parent's default value when no function is set.
 */
package app.core;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import io.reactivex.exceptions.CompositeException;

public final class OnErrorReturnObserver implements SingleObserver {
    final ObservableOnErrorReturn parent;
    private final SingleObserver downstream;

    OnErrorReturnObserver(ObservableOnErrorReturn parent, SingleObserver downstream) {
        this.parent = parent;
        this.downstream = downstream;
    }

    @Override
    public void onSubscribe(Disposable d) {
        downstream.onSubscribe(d);
    }

    @Override
    public void onError(Throwable throwable) {
        // The default value is used only when the parent has no function.
        Object v = parent.defaultValue;
        if (parent.function != null) {
            try {
                v = parent.function.apply(throwable);
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                // If the function itself throws, downstream gets both the original and the new
                // error bundled in a CompositeException.
                downstream.onError(new CompositeException(throwable, e));
                return;
            }
        }
        if (v == null) {
            NullPointerException n = new NullPointerException(StringTable.lookup(23481));
            // A null fallback becomes a NullPointerException whose cause is the original error, so
            // that error still reaches downstream.
            n.initCause(throwable);
            downstream.onError(n);
        } else {
            downstream.onSuccess(v);
        }
    }

    @Override
    public void onSuccess(Object value) {
        downstream.onSuccess(value);
    }
}
