/*
 * Gives a downstream subscriber a handle that detaches it from its SubscriberRegistry. The
 * inherited atomic reference is the link: non-null while attached, null once disposed. isDisposed
 * reads that same state.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import org.reactivestreams.Subscriber;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Extends AtomicReference instead of holding one, so the registry link and the disposed flag are
 * one atomic field.
 */
public final class ClaimableDisposable<T> extends AtomicReference<SubscriberRegistry<T>> implements Disposable {
    static {
        // Runs once when the class is initialized, before any instance is built.
        StringPool.load(ClaimableDisposable.class, 98);
    }
    private static final long serialVersionUID = 0L;

    /**
     * The subscriber this handle was created for; it does not change after construction.
     */
    final Subscriber<? super T> downstream;

    /**
     * Starts in the attached state because the parent registry becomes the initial reference
     * value.
     */
    ClaimableDisposable(Subscriber<? super T> downstream, SubscriberRegistry<T> parent) {
        super(parent);
        this.downstream = downstream;
    }

    @Override
    public boolean isDisposed() {
        // Null means dispose has already swapped the registry out.
        return get() == null;
    }

    @Override
    public void dispose() {
        // getAndSet is atomic, so among racing or repeated dispose calls only the first one gets
        // the registry back. remove therefore runs at most once per handle.
        SubscriberRegistry<T> p = getAndSet(null);
        if (p != null) {
            p.remove(this);
        }
    }
}
