package app.core;

public final class ReduceOperator<T> extends SourcedOperator<T, T> {
    final BiFunction<T, T, T> reducer;

    public ReduceOperator(FallbackSource<T> source, BiFunction<T, T, T> reducer) {
        super(source);
        this.reducer = reducer;
    }

    /**
     * Every subscription gets its own ReduceSubscriber with the shared reducer.
     */
    @Override
    public void subscribeActual(Observer<? super T> t) {
        source.subscribe(new ReduceSubscriber<T>(t, reducer));
    }
}
