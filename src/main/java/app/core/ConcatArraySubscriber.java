/*
 * Turns an array of single-value sources into a Reactive Streams publisher with backpressure.
 * Sources are subscribed one at a time in array order, each value is passed downstream only while
 * emitted values are fewer than requested ones, and onComplete goes downstream after the last
 * source. The current slot passes values and the COMPLETE marker from source callbacks to the
 * drain loop. The AtomicInteger base counts pending drain calls, so only one thread runs the loop
 * at a time. Cancellation disposes the arbiter, which holds the active source's Disposable.
 */
package app.core;

import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import io.reactivex.internal.util.NotificationLite;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class ConcatArraySubscriber<T> extends AtomicInteger implements SingleObserver<T>, Subscription {
   private static final long serialVersionUID = 0L;
   final SequentialDisposable arbiter;
   int index;
   final Subscriber<? super T> downstream;
   final AtomicReference<Object> current;
   long produced;
   final SingleSource<? extends T>[] sources;
   final AtomicLong requested;

   static {
      StringTable.init(ConcatArraySubscriber.class, 590);
   }

   ConcatArraySubscriber(Subscriber<? super T> downstream, SingleSource<? extends T>[] sources) {
      this.downstream = downstream;
      this.sources = sources;
      this.requested = new AtomicLong();
      this.arbiter = new SequentialDisposable();
      // Starting with COMPLETE makes the first drain, which a request call triggers, subscribe
      // sources[0] without emitting anything, so no source is subscribed before demand arrives.
      this.current = new AtomicReference<>(NotificationLite.COMPLETE);
   }

   @Override
   public void onSubscribe(Disposable disposable) {
      // Each newly subscribed source's Disposable takes the arbiter's slot, so cancel reaches
      // whichever source is active.
      this.arbiter.replace(disposable);
   }

   @Override
   public void onError(Throwable error) {
      this.downstream.onError(error);
   }

   void drain() {
      // Only the caller that moves the counter from 0 enters the loop; concurrent callers just
      // increment it, and the running thread repeats until decrementAndGet returns 0.
      if (this.getAndIncrement() == 0) {
         AtomicReference<Object> current = this.current;
         Subscriber<? super T> downstream = this.downstream;
         SequentialDisposable arbiter = this.arbiter;

         do {
            if (arbiter.isDisposed()) {
               // Dropping the held value on cancellation keeps it from being emitted or retained.
               current.lazySet(null);
               return;
            }

            Object value = current.get();
            if (value != null) {
               // A pending value without demand keeps the loop on the current source.
               boolean goNext = true;
               if (value != NotificationLite.COMPLETE) {
                  long produced = this.produced;
                  // With requested 2 and produced 2 the value stays in current and goNext is
                  // false; a later request raises requested, and the next drain emits it and moves
                  // on.
                  if (produced != this.requested.get()) {
                     this.produced = produced + 1L;
                     current.lazySet(null);
                     downstream.onNext((T)value);
                  } else {
                     goNext = false;
                  }
               } else {
                  current.lazySet(null);
               }

               if (goNext && !arbiter.isDisposed()) {
                  int index = this.index;
                  SingleSource<? extends T>[] sources = this.sources;
                  // With three sources, index is 3 once the third has been subscribed, so the
                  // drain after that source's value completes the downstream.
                  if (index == sources.length) {
                     downstream.onComplete();
                     return;
                  }

                  this.index = index + 1;
                  // Subscribing can call onSuccess synchronously, which stores the value and
                  // increments the counter, so the loop picks it up on its next pass instead of
                  // recursing.
                  sources[index].subscribe(this);
               }
            }
         } while(this.decrementAndGet() != 0);
      }

   }

   @Override
   public void request(long count) {
      if (SubscriptionHelper.validate(count)) {
         // validate rejects counts of zero or less and leaves demand unchanged, and add caps the
         // running total at Long.MAX_VALUE rather than overflowing.
         BackpressureHelper.add(this.requested, count);
         this.drain();
      }

   }

   public void onComplete() {
      this.current.lazySet(NotificationLite.COMPLETE);
      this.drain();
   }

   @Override
   public void cancel() {
      // The drain loop checks isDisposed, so the next pass clears the slot and stops subscribing
      // further sources.
      this.arbiter.dispose();
   }

   @Override
   public void onSuccess(T value) {
      this.current.lazySet(value);
      this.drain();
   }
}
