package app.core;

public final class TakeUntilObservable2<T, U> extends SourcedOperator<T, T> {

    final FallbackSource<? extends U> other;

    public TakeUntilObservable2(FallbackSource<T> source, FallbackSource<? extends U> other) {
        super(source);
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> actual) {
        // actual gets its disposable before other is subscribed, so a signal that other emits
        // during subscribe reaches an observer that has already been set up.
        InnerObserver2 parent = new InnerObserver2<>(actual);
        actual.onSubscribe(parent);
        other.subscribe(parent.otherObserver);
        Hooks.subscribe(parent);
    }

}
