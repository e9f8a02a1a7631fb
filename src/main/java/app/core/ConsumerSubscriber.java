package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;


import java.util.concurrent.atomic.AtomicReference;

/**
 * Inner observer that forwards values downstream and reports its
 * termination to the parent.
 *
 * @param <R> the inner source's value type
 */
public final class ConsumerSubscriber<R> extends AtomicReference<Disposable>
        implements Observer<R> {

    private static final long SERIAL_VERSION = 0L;
    /**
     * Parent.
     */
    final SwitchMapParent<?, R> parent;
    /**
     * Downstream.
     */
    final Observer<? super R> downstream;

    static {
        StringTable.register(ConsumerSubscriber.class, 833);
    }

    /**
     * Ctor.
     *
     * @param actual actual
     * @param parent parent
     */
    ConsumerSubscriber(Observer<? super R> actual, SwitchMapParent<?, R> parent) {
        this.downstream = actual;
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable s) {
        DisposableHelper.setOnce(this, s);
    }

    @Override
    public void onNext(R t) {
        downstream.onNext(t);
    }

    @Override
    public void onError(Throwable t) {
        SwitchMapParent<?, R> p = parent;
        // If the parent's error container rejects t, it is sent to RxJavaPlugins.onError instead of
        // being dropped.
        if (p.errors.addThrowable(t)) {
            // Without delayErrors the parent's upstream is cancelled at once.
            if (!p.delayErrors) {
                p.upstream.dispose();
            }
            // active is cleared before drain so the drain sees this inner source as finished.
            p.active = false;
            p.drain();
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onComplete() {
        SwitchMapParent<?, R> p = parent;
        // Same order as onError: clear active first, then drain.
        p.active = false;
        p.drain();
    }

    /**
     * Dispose self.
     */
    void disposeSelf() {
        DisposableHelper.dispose(this);
    }
}
