package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.AtomicThrowable;

/**
 * The operator whose inner ConsumerSubscriber reports back: the errors gathered, whether they wait
 * for the end, the upstream, whether an inner source is active, and the drain loop.
 */
abstract class SwitchMapParent<T, R> {
    final AtomicThrowable errors = new AtomicThrowable();

    final boolean delayErrors;

    Disposable upstream;

    volatile boolean active;

    SwitchMapParent(boolean delayErrors) {
        this.delayErrors = delayErrors;
    }

    abstract void drain();
}
