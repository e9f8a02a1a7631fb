/*
 * Inner completable observer for a MergeSubscriber. It stores its own upstream Disposable in
 * itself. It reports completion and errors back to the parent, passing itself so the parent can
 * tell its inner sources apart. Disposal goes through DisposableHelper on that stored reference.
 */
package app.core;

import io.reactivex.CompletableObserver;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DisposableObserverSlot extends AtomicReference<Disposable>
    implements CompletableObserver, Disposable
{

    private static final long serialVersionUID = 0L;

    final MergeSubscriber parent;

    static
    {
        StringTable.init(DisposableObserverSlot.class, 1170);
    }

    DisposableObserverSlot(
        MergeSubscriber parent)
    {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d)
    {
        // DisposableHelper.set replaces any earlier Disposable. If this slot was already disposed,
        // the incoming one is disposed at once instead of being stored.
        DisposableHelper.set(this, d);
    }

    @Override
    public void onError(Throwable t)
    {
        parent.innerError(this, t);
    }

    @Override
    public void onComplete()
    {
        parent.removeInner(this);
    }

    @Override
    public void dispose()
    {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed()
    {
        // It reports true once dispose() has stored the shared disposed marker in this reference.
        return DisposableHelper.isDisposed(get());
    }
}
