/*
 * A CompletableObserver that keeps its upstream Disposable in itself and forwards errors and
 * completion to its SubscriberParent. It carries no values and, unlike InnerObserver, does not
 * pass itself when it completes.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.CompletableObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class InnerSubscriber extends AtomicReference<Disposable>
        implements CompletableObserver {
    private static final long serialVersionUID = 0L;

    static {
        EncryptedStrings.register(InnerSubscriber.class, 752);
    }

    final SubscriberParent parent;

    InnerSubscriber(SubscriberParent parent) {
        this.parent = parent;
    }

    @Override
    public void onSubscribe(Disposable d) {
        DisposableHelper.setOnce(this, d);
    }

    @Override
    public void onError(Throwable e) {
        parent.innerError(e);
    }

    @Override
    public void onComplete() {
        parent.innerComplete();
    }
}
