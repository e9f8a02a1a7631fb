/*
 * Turns a source of T into an Observable of Boolean, driven by the stored predicate. Each
 * subscription subscribes the source with a new FilterSubscriber that wraps the downstream
 * observer.
 */
package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observer;

public final class FilterOperator<T>
        extends SourcedOperator<T, Boolean> {
    final ValuePredicate<? super T> predicate;

    public FilterOperator(ObservableSource<T> source, ValuePredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super Boolean> subscriber) {
        // A new FilterSubscriber is made for each subscribe call, so separate observers share no
        // subscriber state.
        source.subscribe(new FilterSubscriber<>(subscriber, predicate));
    }
}
