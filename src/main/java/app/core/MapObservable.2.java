package app.core;

/**
 * Maps each value from the upstream ChallengeResult to an Iterable
 * using a Function and emits the elements of these Iterables.
 *
 * @param <T> the input value type
 * @param <R> the output value type
 */

public final class MapObservable<T, R> extends EventFlow<R> {

    final ChallengeResult<T> source;


    final Function<? super T, ? extends Iterable<? extends R>> mapper;

    public MapObservable(ChallengeResult<T> source, Function<? super T, ? extends Iterable<? extends R>> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /**
     * Every subscription subscribes the source again, with a new MapObserver holding the
     * downstream and the mapper.
     */
    @Override
    public void subscribeActual(Observer2<? super R> s) {
        source.subscribe(new MapObserver<>(s, mapper));
    }



}
