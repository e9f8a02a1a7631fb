package app.core;

import io.reactivex.ObservableSource;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.disposables.SequentialDisposable;

/**
 * Subscribes to the other ObservableSource with a holder that receives this
 * operator, the shared disposable and the downstream observer.
 *
 * @param <T> the value type of the main ObservableSource
 * @param <U> the other value type
 */

public final class TakeUntilObservableB<T, U> extends Observable<T> {

    final ObservableSource<? extends T> source;

    final ObservableSource<U> trigger;

    public TakeUntilObservableB(ObservableSource<? extends T> source, ObservableSource<U> trigger) {
        this.source = source;
        this.trigger = trigger;
    }

    @Override
    public void subscribeActual(Observer<? super T> child) {

        SequentialDisposable parent = new SequentialDisposable();
        // The downstream receives the disposable before the trigger is subscribed, so it can
        // dispose during that subscription.
        child.onSubscribe(parent);

        ObserverHolder holder = new ObserverHolder(this, parent, child);

        // Only the trigger is subscribed here; the main source is not subscribed in this method.
        trigger.subscribe(holder);
    }


}
