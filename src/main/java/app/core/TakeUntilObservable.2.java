package app.core;

/**
 * Subscribes to the other FallbackSource with a holder that receives this
 * operator, the shared disposable and the downstream observer.
 *
 * @param <T> the value type of the main FallbackSource
 * @param <U> the other value type
 */

public final class TakeUntilObservable<T, U> extends EventFlow<T> {

    final FallbackSource<? extends T> source;

    final FallbackSource<U> trigger;

    public TakeUntilObservable(FallbackSource<? extends T> source, FallbackSource<U> trigger) {
        this.source = source;
        this.trigger = trigger;
    }

    @Override
    public void subscribeActual(Observer2<? super T> child) {

        SequentialDisposable parent = new SequentialDisposable();
        // The downstream receives the disposable before the trigger is subscribed, so it can
        // dispose during that subscription.
        child.onSubscribe(parent);

        ObserverHolder holder = new ObserverHolder(this, parent, child);

        // Only the trigger is subscribed here; the main source is not subscribed in this method.
        trigger.subscribe(holder);
    }


}
