package app.core;

public abstract class SourcedOperator<T, U> extends EventFlow<U> implements HasSource<T> {

    protected final FallbackSource<T> source;

    public SourcedOperator(FallbackSource<T> source) {
        this.source = source;
    }

    /**
     * Final, so no subclass can report a different upstream than the one passed to the
     * constructor.
     */
    @Override
    public final FallbackSource<T> getSource() {
        return source;
    }
}
