/*
 * Subscribes to a Flowable and finishes a MaybeObserver as soon as the first item arrives, because
 * onNext cancels upstream and then runs onComplete. Completion reports a stored error first,
 * otherwise the stored value as success, otherwise plain completion. The upstream subscription is
 * kept in the AtomicReference this class extends.
 */
package app.core;

import io.reactivex.FlowableSubscriber;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.MaybeObserver;
import org.reactivestreams.Subscription;

import io.reactivex.exceptions.CompositeException;

import java.util.concurrent.atomic.AtomicReference;

public final class LastValueObserver<T> extends AtomicReference<Subscription>
implements FlowableSubscriber<Object> {

    private static final long serialVersionUID = 0L;
	
    final MaybeObserver<? super T> downstream;

	T value;

    Throwable error;

	static {
		StringTable.register(LastValueObserver.class,389);
	}
	
    LastValueObserver(MaybeObserver<? super T> actual) {
        this.downstream = actual;
    }

    @Override public void onNext(Object v) {
        Subscription s = get();
        if (s != SubscriptionHelper.CANCELLED) {
            // Marks the reference CANCELLED before cancelling, so a later onNext sees CANCELLED
            // and does not complete the downstream a second time.
            lazySet(SubscriptionHelper.CANCELLED);
            s.cancel();
            onComplete();
        }
    }

    @Override
    public void onError(Throwable e) {
        Throwable err = error;
        if (err == null) {
            downstream.onError(e);
        } else {
            // When an error was already recorded, both errors reach the downstream together in one
            // CompositeException.
            downstream.onError(new CompositeException(err, e));
        }
    }

    @Override
    public void onComplete() {
        Throwable err = error;
        if (err != null) {
            downstream.onError(err);
        } else {
            T v = value;
            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onComplete();
            }
        }
    }

    @Override public void onSubscribe(Subscription d) {
        // setOnce accepts only the first subscription and requests Long.MAX_VALUE, which is an
        // unbounded demand.
        SubscriptionHelper.setOnce(this, d, Long.MAX_VALUE);
    }
}
