package app.core;

import io.reactivex.functions.Cancellable;

/**
 * What an emitter cancels when its subscriber goes away (SubscriberProcessor.setSubscription).
 */
public interface SubscriptionRef extends Cancellable {
}
