/*
 * For each downstream subscriber, subscribes a TakeUntilSubscriber to both the other publisher and
 * the source.
 */
package app.core;

import org.reactivestreams.Publisher;

import io.reactivex.ObservableSource;
import org.reactivestreams.Subscriber;

public final class TakeUntilObservable<T, U> extends AbstractObservable<T, T> {

  final Publisher<U> other;

  public TakeUntilObservable(ObservableSource<T> source,
      Publisher<U> other) {
    super(source);
    this.other = other;
  }

  @Override
  public void subscribeActual(Subscriber<? super T> observer) {

    TakeUntilSubscriber parent = new TakeUntilSubscriber<>(observer);

    // Downstream gets its subscription first; then other is subscribed and the wrapper is
    // registered, all before the source is subscribed and can emit.
    observer.onSubscribe(parent);

    other.subscribe(parent.other);

    SubscriptionTracker.register(parent);

    source.subscribe(parent);
  }
}
