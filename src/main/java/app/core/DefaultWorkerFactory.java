/*
 * Hands out a fresh SimpleWorker on every newWorker call; construction is package-only.
 */
package app.core;

/**
 * 默认Worker工厂
 */
public class DefaultWorkerFactory implements WorkerSource {

    /**
     * Package-private constructor.
     */
    DefaultWorkerFactory() {
    }

    @Override
    public Worker newWorker() {
        return new SimpleWorker();
    }
}
