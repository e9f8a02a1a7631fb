/*
 * Turns a source into booleans: each item becomes false, completion becomes true followed by
 * completion, and errors pass through. Downstream receives this object as its Disposable, so
 * dispose and isDisposed act on upstream and need onSubscribe to have set it first.
 */
package app.core;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;

public final class BooleanObserver<T> implements Observer<T>, Disposable {

	final Observer<? super Boolean> downstream;

	Disposable upstream;

	BooleanObserver(Observer<? super Boolean> downstream) {
		this.downstream = downstream;
	}

	@Override
	public boolean isDisposed() { return upstream.isDisposed(); }

	@Override
	public void dispose() { upstream.dispose(); }

	@Override
	public void onSubscribe(Disposable d) {
		// validate rejects a second subscription once upstream is set.
		if (DisposableHelper.validate(upstream, d)) {
			upstream = d;
			downstream.onSubscribe(this);
		}
	}

	@Override
	public void onNext(T t) {
		downstream.onNext(false);
	}

	@Override
	public void onError(Throwable t) {
		downstream.onError(t);
	}

	@Override
	public void onComplete() {
		// Completion is passed on as a true value, then as completion.
		downstream.onNext(true);
		downstream.onComplete();
	}
}
