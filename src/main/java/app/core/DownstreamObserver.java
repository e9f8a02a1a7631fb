/*
 * A pass-through Observer that forwards each value, error and completion to downstream unchanged.
 * It hands itself to downstream as the Disposable. It keeps the upstream Disposable in a plain
 * field, and clears its own AtomicReference slot on error, on completion and on dispose.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class DownstreamObserver<T, R>
	extends AtomicReference<Disposable>
	implements Observer<R>,
	Disposable
{
	private static final long serialVersionUID = 0L;
	final Observer<? super R> downstream;
	Disposable upstream;

	DownstreamObserver(Observer<? super R> actual)
	{
		this.downstream = actual;
	}

	@Override
	public boolean isDisposed()
	{
		// This reads upstream directly, so it must only be called after onSubscribe has stored it.
		return upstream.isDisposed();
	}

	@Override
	public void dispose()
	{
		upstream.dispose();
		DisposableHelper.dispose(this);
	}

	@Override
	public void onSubscribe(Disposable d)
	{
		// DisposableHelper.validate refuses a second subscription while upstream is already set.
		if (DisposableHelper.validate(upstream, d))
		{
			upstream = d;
			downstream.onSubscribe(this);
		}
	}

	@Override
	public void onNext(R r)
	{
		downstream.onNext(r);
	}

	@Override
	public void onError(Throwable e)
	{
		DisposableHelper.dispose(this);
		downstream.onError(e);
	}

	@Override
	public void onComplete()
	{
		DisposableHelper.dispose(this);
		downstream.onComplete();
	}

	static
	{
		// Registers this class with StringTable under 574 when the class loads.
		StringTable.register(DownstreamObserver.class, 574);
	}
}
