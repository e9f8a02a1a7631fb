/*
 * Re-subscribes to one source after each completion until the repeat budget runs out or the
 * arbiter is cancelled, passing items and errors straight through. Every new subscription goes to
 * the shared SubscriptionArbiter, which carries unmet downstream demand from round to round.
 */
package app.core;

import org.reactivestreams.Publisher;

import io.reactivex.FlowableSubscriber;
import io.reactivex.internal.subscriptions.SubscriptionArbiter;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicInteger;

public final class RepeatSubscriber<T> extends AtomicInteger implements FlowableSubscriber<T> {

  private static final long SERIAL_VERSION = 0L;

  final Subscriber<? super T> downstream;

  final SubscriptionArbiter arbiter;

  final Publisher<? extends T> source;

  long remaining;

  long produced;

  RepeatSubscriber(
      Subscriber<? super T> actual,
      long count,
      SubscriptionArbiter sa,
      Publisher<? extends T> source) {
    this.downstream = actual;
    this.arbiter = sa;
    this.source = source;
    this.remaining = count;
  }

  void subscribeNext() {
    // Only the call that lifts the counter from zero loops; a source that completes inside
    // subscribe just bumps the counter, so repeats run here instead of nesting deeper on the
    // stack.
    if (getAndIncrement() == 0) {
      int missed = 1;
      for (;;) {
        if (arbiter.isCancelled()) {
          break;
        }

        long p = produced;
        // Deducts items already delivered, so the next subscription is asked only for unmet
        // demand.
        if (p != 0L) {
          produced = 0L;
          arbiter.produced(p);
        }

        source.subscribe(this);

        missed = addAndGet(-missed);
        if (missed == 0) {
          break;
        }
      }
    }
  }

  @Override
  public void onSubscribe(Subscription d) {
    arbiter.setSubscription(d);
  }

  @Override
  public void onNext(T t) {
    produced++;
    downstream.onNext(t);
  }

  @Override
  public void onError(Throwable t) {
    downstream.onError(t);
  }

  @Override
  public void onComplete() {
    long r = remaining;
    if (r != Long.MAX_VALUE) {
      remaining = r - 1;
    }
    // With count 2, completions see 2 and 1 and re-subscribe, and the third sees 0 and completes;
    // Long.MAX_VALUE is never decremented, so it repeats forever.
    if (r != 0L) {
      subscribeNext();
    } else {
      downstream.onComplete();
    }
  }
	
	static {
		StringTable.register(RepeatSubscriber.class,961);
	}
}
