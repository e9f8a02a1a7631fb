package app.core;

import io.reactivex.internal.subscriptions.SubscriptionHelper;
import io.reactivex.internal.util.BackpressureHelper;
import org.reactivestreams.Subscription;

import java.util.concurrent.atomic.AtomicLongArray;

/**
 * Subscription for one downstream subscriber; records its requests in the
 * parent's array and triggers a drain.
 */
public final class BoundedSubscription implements Subscription {
    /** The parent coordinator. */
    final RequestCoordinator parent;
    /**
     * The index of this subscription's slot in the parent's request array.
     */
    final int baseIndex;
    /**
     * The number of slots; offset of the cancellation flags and compared with the
     * parent's subscriber count.
     */
    final int subscriberIndex;

    /**
     * Constructs the BoundedSubscription.
     * @param parent the parent coordinator
     * @param baseIndex the index of this subscription's request slot
     * @param subscriberIndex the number of slots
     */
    BoundedSubscription(RequestCoordinator parent, int baseIndex, int subscriberIndex) {
        this.parent = parent;
        this.baseIndex = baseIndex;
        this.subscriberIndex = subscriberIndex;
    }

    @Override
    public void request(long n) {
        // Non-positive amounts are rejected by validate and leave the count unchanged.
        if (SubscriptionHelper.validate(n)) {
            AtomicLongArray r = parent.requested;
            for (;;) {
                long mr = r.get(baseIndex);
                // Long.MAX_VALUE means unbounded and stays that way. addCap saturates at it
                // instead of overflowing.
                if (mr == Long.MAX_VALUE) {
                    break;
                }
                long u = BackpressureHelper.addCap(mr, n);
                if (r.compareAndSet(baseIndex, mr, u)) {
                    // Drains only when the parent's wip equals subscriberIndex; otherwise the
                    // request is just recorded.
                    if (parent.wip.get() == subscriberIndex) {
                        parent.drain();
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void cancel() {
        AtomicLongArray r = parent.requested;
        int index = subscriberIndex;
        // The flag at baseIndex + subscriberIndex goes from 0 to 1 once, so repeated cancels call
        // cancelSlot only once.
        if (r.compareAndSet(baseIndex + index, 0L, 1L)) {
            parent.cancelSlot(subscriberIndex << 1);
        }
    }

}
