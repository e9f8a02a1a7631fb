/*
 * An observer that forwards each signal to its ObserverParent. It passes its delayError flag along
 * with every value, and passes itself on completion so the parent knows which inner source ended.
 * As an AtomicReference it keeps its upstream Disposable in its own single slot, which dispose and
 * isDisposed both act on.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerObserver extends AtomicReference<Disposable>
        implements Observer<Object>, Disposable {
    private static final long serialVersionUID = 0L;

    static {
        EncryptedStrings.register(InnerObserver.class, 747);
    }

    final ObserverParent parent;
    final boolean delayError;

    InnerObserver(ObserverParent parent, boolean delayError) {
        this.parent = parent;
        this.delayError = delayError;
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // setOnce accepts only the first Disposable. A later one is disposed, and if this observer
        // was not already disposed RxJava reports a protocol violation.
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onNext(Object value) {
        parent.innerNext(delayError, value);
    }

    @Override
    public void onError(Throwable e) {
        parent.innerError(e);
    }

    @Override
    public void onComplete() {
        parent.innerComplete(this);
    }
}
