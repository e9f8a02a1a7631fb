/*
 * Lets a java.util.concurrent.Flow subscription be used as a Reactive Streams Subscription by
 * forwarding request and cancel, with their arguments unchanged, to the wrapped object.
 */
package app.core;

import org.reactivestreams.Subscription;

import java.util.concurrent.Flow;

public final class SubscriptionAdapter implements Subscription {
    final Flow.Subscription subscription;
    public SubscriptionAdapter(Flow.Subscription subscription)
    {
        this.subscription = subscription;
    }

    @Override
    public void request(long numPackets) {
        subscription.request(numPackets);
    }

    @Override
    public void cancel() {
        subscription.cancel();
    }
}
