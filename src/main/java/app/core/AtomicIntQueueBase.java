package app.core;

import io.reactivex.internal.subscriptions.BasicIntQueueSubscription;

/**
 * The base of MergeSubscriber: an atomic int that is also a fusable queue subscription (the served
 * BasicIntQueueSubscription).
 */
public abstract class AtomicIntQueueBase<T> extends BasicIntQueueSubscription<T> {
    private static final long serialVersionUID = 0L;
}
