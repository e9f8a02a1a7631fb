/*
 * Relays each RxJava Observer callback to the downstream observer held by its ObserverHolder,
 * except onSubscribe, which passes the new Disposable to replace on the holder's serial field.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class ForwardingObserver implements Observer {
    final ObserverHolder owner;

    ForwardingObserver(ObserverHolder owner) {
        this.owner = owner;
    }

    @Override public void onSubscribe(Disposable d) {
        owner.serial.replace(d);
    }

    @Override public void onNext(Object data) {
        owner.downstream.onNext(data);
    }

    @Override public void onError(Throwable e) {
        owner.downstream.onError(e);
    }

    @Override public void onComplete() {
        owner.downstream.onComplete();
    }
}
