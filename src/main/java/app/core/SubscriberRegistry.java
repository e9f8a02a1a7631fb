package app.core;

/**
 * What a ClaimableDisposable is removed from when it is disposed.
 */
interface SubscriberRegistry<T> {
    void remove(ClaimableDisposable<T> disposable);
}
