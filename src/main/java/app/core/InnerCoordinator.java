package app.core;

/**
 * The operator that its InnerSubscriber2s report to, each under its own index: its items, its
 * error and its completion.
 */
interface InnerCoordinator<T, R> {
    void innerNext(T value, int index);

    void innerError(Throwable t, int index);

    void innerComplete(int index);
}
