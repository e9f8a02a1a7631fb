/*
 * Observer that forwards each signal from one inner source to a shared InnerCoordinator, tagged
 * with this subscriber's index so the coordinator knows which source sent it; the AtomicReference
 * it extends holds that source's Disposable.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber2<T> extends AtomicReference<Disposable> implements Observer<T> {

    private static final long SERIAL_VERSION = 0L;

    static { StringPool.init(InnerSubscriber2.class, 641); }


    final int index;

    final InnerCoordinator<T, ?> parent;

    
    InnerSubscriber2(InnerCoordinator<T, ?> parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable t) {
        parent.innerError(t, index);
    }

    @Override
    public void onComplete() {
        parent.innerComplete(index);
    }

    /**
     * If this runs before onSubscribe, the reference stays disposed and setOnce disposes the
     * Disposable that arrives later.
     */
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onNext(T outer) {
        parent.innerNext(outer, index);
    }
}
