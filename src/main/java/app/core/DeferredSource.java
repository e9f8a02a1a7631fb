/*
 * Operator that wraps each downstream observer in a SafeObserver, runs the Hooks.onObserve call on
 * it, and subscribes the wrapper's delegate to source2. source1 is only handed to the parent
 * constructor.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Observer;

public final class DeferredSource<T> extends SourcedOperator<T, T> {
    final ItemSource source2;

    public DeferredSource(Observable<T> source1, ItemSource source2) {
        super(source1);
        this.source2 = source2;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        SafeObserver<T> s = new SafeObserver<>(observer);
        observer.onSubscribe(s);
        Hooks.onObserve(s);
        source2.subscribe(s.delegate);
    }
}
