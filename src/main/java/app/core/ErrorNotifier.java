/*
 * A Runnable that hands the stored error to the owner's downstream observer and then disposes the
 * owner's scheduler.
 */
package app.core;

public final class ErrorNotifier implements Runnable {

    final DelayedObserver owner;

    private final Throwable throwable;

    ErrorNotifier(DelayedObserver owner, Throwable throwable) {
        this.owner = owner;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        try {
            owner.downstream.onError(throwable);
        } finally {
            owner.scheduler.dispose();
        }
    }
}
