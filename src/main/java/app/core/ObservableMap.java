/*
 * Wraps an upstream source so that each subscriber is served through a MapSubscriber built with
 * the given mapper. Subscribing builds that subscriber, passes it to Observables.onAssembly and
 * only then subscribes it to the upstream source, so items reach the mapper from that point on.
 */
package app.core;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import org.reactivestreams.Subscriber;

public final class ObservableMap<T, R> extends ObservableSource2<T, R> {
    final Function<? super T, ? extends ObservableSource<? extends R>> mapper;

    public ObservableMap(ObservableSource<T> source, Function<? super T, ? extends ObservableSource<? extends R>> mapper) {
        super(source);
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(Subscriber<? super R> t) {
        // A new MapSubscriber is made for every downstream subscriber, so no per-subscription
        // state is shared between subscribers.
        MapSubscriber<T, R> parent = new MapSubscriber<>(t, mapper);
        Observables.onAssembly(parent);
        source.subscribe(parent);
    }
}
