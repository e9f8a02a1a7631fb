package app.core;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLongArray;

/**
 * The operator that BoundedSubscriptions request from and cancel: the requested amounts a slot, the
 * work-in-progress counter, the drain loop and the cancelling of one slot.
 */
abstract class RequestCoordinator {
    final AtomicLongArray requested;

    final AtomicInteger wip = new AtomicInteger();

    RequestCoordinator(int slots) {
        this.requested = new AtomicLongArray(slots);
    }

    abstract void drain();

    abstract void cancelSlot(int index);
}
