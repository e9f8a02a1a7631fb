package app.core;

/**
 * The operator that an InnerObserver reports to: its values with the flag fixed at construction,
 * its error, and its completion.
 */
interface ObserverParent {
    void innerNext(boolean delayError, Object value);

    void innerError(Throwable e);

    void innerComplete(InnerObserver sender);
}
