package app.core;

import io.reactivex.SingleSource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.functions.Function;

/**
 * Maps each value from the upstream SingleSource to an Iterable
 * using a Function and emits the elements of these Iterables.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */

public final class MapObservableB<T, R> extends Observable<R> {

    final SingleSource<T> source;


    final Function<? super T, ? extends Iterable<? extends R>> mapper;

    public MapObservableB(SingleSource<T> source, Function<? super T, ? extends Iterable<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /**
     * Every subscription subscribes the source again, with a new MapObserver holding the
     * downstream and the mapper.
     */
    @Override
    public void subscribeActual(Observer<? super R> s) {
        source.subscribe(new MapObserver<>(s, mapper));
    }



}
