/*
 * Relays a Flowable's signals to a downstream Subscriber after a fixed delay, posting each one as
 * a task on a single Scheduler Worker. Items and completion wait the delay; an error waits it only
 * when delayError is true, otherwise it is scheduled at once. Requests pass straight upstream. The
 * worker is disposed after a terminal signal is delivered, or on cancel.
 */
package app.core;

import io.reactivex.Scheduler.Worker;

import io.reactivex.FlowableSubscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.concurrent.TimeUnit;

public final class DelayedObserver<T> implements FlowableSubscriber<T>, Subscription {

    final Subscriber<? super T> downstream;

    final long delay;

    final TimeUnit unit;

    final Worker scheduler;

    final boolean delayError;

    Subscription upstream;

    final class OnNextTask implements Runnable {
        private final T t;

        OnNextTask(T t) {
            this.t = t;
        }

        @Override
        public void run() {
            downstream.onNext(t);
        }
    }

    final class ErrorNotifier implements Runnable {
        private final Throwable e;

        ErrorNotifier(Throwable e) {
            this.e = e;
        }
        @Override
        public void run() {
            try {
                downstream.onError(e);
            } finally {
                // Disposing in finally releases the worker even if downstream.onError throws.
                scheduler.dispose();
            }
        }
    }

    final class CompleteTask implements Runnable {
        @Override
        public void run() {
            try {
                downstream.onComplete();
            } finally {
                scheduler.dispose();
            }
        }
    }

    DelayedObserver(Subscriber<? super T> actual, long delay, TimeUnit unit, Worker scheduler, boolean delayError) {
        this.downstream = actual;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public void onSubscribe(Subscription s) {
        // Accepts only the first subscription; downstream gets this object as its Subscription, so
        // request and cancel come back here.
        if (SubscriptionHelper.validate(this.upstream, s)) {
            this.upstream = s;

            downstream.onSubscribe(this);
        }
    }

    @Override
    public void onNext(T t) {
        scheduler.schedule(new OnNextTask(t), delay, unit);
    }

    @Override
    public void onError(final Throwable e) {
        // With delayError false the error is scheduled with zero delay. It can then reach
        // downstream before items still waiting out their delay, and the worker disposal that
        // follows drops them.
        scheduler.schedule(new ErrorNotifier(e), delayError ? delay : 0, unit);
    }

    @Override
    public void onComplete() {
        scheduler.schedule(new CompleteTask(), delay, unit);
    }

    @Override
    public void request(long n) {
        upstream.request(n);
    }

    @Override
    public void cancel() {
        // Cancels upstream first, then disposes the worker so pending delayed signals are not
        // delivered.
        upstream.cancel();
        scheduler.dispose();
    }
}
