/*
 * Adapts a ReactiveObserver to a Reactive Streams Subscriber. It passes itself downstream on
 * subscription, forwards the value or error, and sets upstream to DISPOSED when either arrives, so
 * dispose and isDisposed act on the real upstream only until then.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import org.reactivestreams.Subscriber;

public final class DisposingSubscriber<T> implements ReactiveObserver<T>, Disposable {
   Disposable upstream;
   final Subscriber<? super T> downstream;

   DisposingSubscriber(Subscriber<? super T> downstream) {
      this.downstream = downstream;
   }

   @Override
   public boolean isDisposed() {
      return this.upstream.isDisposed();
   }

   @Override
   public void dispose() {
      this.upstream.dispose();
      // Swapping in DISPOSED makes later isDisposed calls report true without going back to the
      // old upstream.
      this.upstream = DisposableHelper.DISPOSED;
   }

   @Override
   public void onSubscribe(Disposable upstream) {
      // Only the first upstream is accepted; if one is already held, DisposableHelper disposes the
      // newcomer and this observer keeps the original.
      if (DisposableHelper.validate(this.upstream, upstream)) {
         this.upstream = upstream;
         this.downstream.onSubscribe(this);
      }
   }

   @Override
   public void onError(Throwable error) {
      this.upstream = DisposableHelper.DISPOSED;
      this.downstream.onError(error);
   }

   @Override
   public void onNext(T value) {
      // A value is treated as the last signal: upstream becomes DISPOSED before forwarding, so
      // isDisposed reports true from then on.
      this.upstream = DisposableHelper.DISPOSED;
      this.downstream.onNext(value);
   }
}
