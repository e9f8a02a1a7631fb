package app.core;

import io.reactivex.ObservableSource;
import org.reactivestreams.Subscriber;

public final class WrappedObservable<T> extends AbstractObservable<T, T> {

    public WrappedObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Subscriber<? super T> t) {
        // Each subscriber gets its own WrappingObserver before the source is subscribed.
        source.subscribe(new WrappingObserver<>(t));
    }
}
