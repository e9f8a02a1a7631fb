/*
 * Folds Observable values with a BiFunction: each subscription wraps the observer and accumulator
 * in a new ScanSubscriber and subscribes it to the upstream source.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.Observer;

public final class ScanOperator<T> extends SourcedOperator<T, T> {
    final BiFunction<T, T, T> accumulator;

    public ScanOperator(ObservableSource<T> source, BiFunction<T, T, T> accumulator) {
        super(source);
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        ScanSubscriber<T> parent = new ScanSubscriber<T>(t, accumulator);
        source.subscribe(parent);
    }
}
