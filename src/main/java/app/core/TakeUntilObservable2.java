/*
 * Relays the source to each subscriber through one InnerObserver2, which the subscriber receives
 * first and which also observes the other observable.
 */
package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observer;

public final class TakeUntilObservable2<T, U> extends SourcedOperator<T, T> {

    final ObservableSource<? extends U> other;

    public TakeUntilObservable2(ObservableSource<T> source, ObservableSource<? extends U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> actual) {
        InnerObserver2 parent = new InnerObserver2<>(actual);
        actual.onSubscribe(parent);
        // The other observable is subscribed before the source, so its signals can arrive before
        // any source item.
        other.subscribe(parent.otherObserver);
        source.subscribe(parent);
    }

}
