package app.core;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;
import io.reactivex.Observer;

/** Wraps each subscriber together with the predicate and subscribes it to the upstream source. */
public final class ObservableFilter<T> extends SourcedOperator<T, T> {
    final Predicate<? super T> predicate;

    public ObservableFilter(Observable<T> source, Predicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public void subscribeActual(Observer<? super T> t) {
        // Each subscription gets its own FilteringSubscriber, but all of them share this one
        // predicate instance.
        source.subscribe(new FilteringSubscriber<>(t, predicate));
    }
}
