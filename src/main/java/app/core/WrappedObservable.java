/*
 * Subscribes each incoming Observer to the upstream source only after wrapping it in a
 * WrappingObserver.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;

public final class WrappedObservable<T> extends SourcedOperator<T, T> {

    public WrappedObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new WrappingObserver<>(t));
    }
}
