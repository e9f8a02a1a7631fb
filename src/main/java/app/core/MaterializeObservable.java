package app.core;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.exceptions.CompositeException;

/**
 * Executes a clone of the call synchronously, emits its response and then completes.
 *
 * @param <T>
 *            the value type of the call
 */
public final class MaterializeObservable<T> extends Observable<ErrorResponse<T>> {
    private final Call<T> source;

    MaterializeObservable(Call<T> source) {
        this.source = source;
    }

    @Override public void subscribeActual(Observer<? super ErrorResponse<T>> observer) {
        // Cloning gives each subscription its own call instance.
        Call<T> call = source.clone();
        CallDisposable disposable = new CallDisposable(call);
        observer.onSubscribe(disposable);
        // If isDisposed() already reports true after onSubscribe, the call is never executed.
        if (disposable.isDisposed()) {
            return;
        }

        boolean terminated = false;
        try {
            ErrorResponse<T> response = call.execute();
            if (!disposable.isDisposed()) {
                observer.onNext(response);
            }
            if (!disposable.isDisposed()) {
                // Set before onComplete, so an exception thrown from onComplete goes to RxJavaPlugins
                // instead of a second terminal onError.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable t) {
            // Fatal errors are rethrown, not delivered.
            Exceptions.throwIfFatal(t);
            if (terminated) {
                RxJavaPlugins.onError(t);
            } else if (!disposable.isDisposed()) {
                try {
                    observer.onError(t);
                } catch (Throwable inner) {
                    Exceptions.throwIfFatal(inner);
                    // When onError itself throws, both errors are reported together.
                    RxJavaPlugins.onError(new CompositeException(t, inner));
                }
            }
        }
    }


}
