/*
 * Abstract base for RxJava Observable operators that wrap one upstream ObservableSource; source()
 * is final, so every subclass reports the upstream it was built with.
 */
package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observable;
import io.reactivex.internal.fuseable.HasUpstreamObservableSource;

public abstract class SourcedOperator<T, U> extends Observable<U> implements HasUpstreamObservableSource<T> {

    protected final ObservableSource<T> source;

    public SourcedOperator(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final ObservableSource<T> source() {
        return source;
    }
}
