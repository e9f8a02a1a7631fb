package app.core;

/**
 * The operator that an InnerSubscriber reports its error and completion to.
 */
interface SubscriberParent {
    void innerError(Throwable e);

    void innerComplete();
}
