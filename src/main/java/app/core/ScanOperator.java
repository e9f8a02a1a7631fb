package app.core;

/**
 * Wraps each observer in a ScanSubscriber that folds items with the accumulator.
 */
public final class ScanOperator<T> extends AbstractObservable<T, T> {
    final BiFunction<T, T, T> accumulator;

    public ScanOperator(ObservableSource<T> source, BiFunction<T, T, T> accumulator) {
        super(source);
        this.accumulator = accumulator;
    }

    @Override
    public void subscribeActual(Observer3<? super T> t) {
        ScanSubscriber<T> parent = new ScanSubscriber<T>(t, accumulator);
        source.subscribe(parent);
    }
}
