/*
 * Extends Emitter with demand reporting, subscription and Disposable hooks, a serialized view, a
 * subscriber check, and an error attempt that returns a boolean.
 */
package app.core;

import io.reactivex.Emitter;
import io.reactivex.disposables.Disposable;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public
interface SubscriberProcessor<T> extends Emitter<T> {

    long requestedCount();

    void setSubscription(@Nullable SubscriptionRef s);

    @NonNull
    SubscriberProcessor<T> serialize();

    boolean hasSubscribers();

    void setDisposable(@Nullable Disposable d);

    boolean tryError(@NonNull Throwable t);
}
