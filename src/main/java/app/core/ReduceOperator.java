/*
 * Reduces an observable source with a binary reducer. Each subscription wraps the downstream
 * observer in a new ReduceSubscriber that holds the reducer and subscribes it to the source, so
 * every subscriber keeps its own reduction state.
 */
package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observer;
import io.reactivex.functions.BiFunction;

public final class ReduceOperator<T> extends SourcedOperator<T, T> {
    final BiFunction<T, T, T> reducer;

    public ReduceOperator(ObservableSource<T> source, BiFunction<T, T, T> reducer) {
        super(source);
        this.reducer = reducer;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new ReduceSubscriber<T>(t, reducer));
    }
}
