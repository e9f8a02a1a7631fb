/*
 * A Completable that also acts as an Observer. It ignores onSubscribe and onNext and relays only
 * the terminal event to CompletableObservers. Subscribers are held in a copy-on-write array
 * swapped by compareAndSet. The TERMINATED instance, compared by identity with the distinct EMPTY
 * one, marks that the terminal event has already been delivered. Subscribers arriving after that
 * get the stored error, or completion, at once. The first subscription that is added successfully
 * calls parent.onTerminated(this) exactly once.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class PublishSubject2
	extends Completable
	implements Observer
{
	static final PublishInnerObserver[] EMPTY = new PublishInnerObserver[0];
	static final PublishInnerObserver[] TERMINATED = new PublishInnerObserver[0];
	final PublishParent parent;
	final AtomicReference<PublishInnerObserver[]> observers;
	final AtomicBoolean once;
	Throwable error;

	public PublishSubject2(PublishParent parent)
	{
		this.parent = parent;
		this.observers = new AtomicReference<>(EMPTY);
		this.once = new AtomicBoolean();
	}

	@Override
	public void subscribeActual(CompletableObserver viewModel)
	{
		PublishInnerObserver s2 = new PublishInnerObserver(this, viewModel);
		// The inner observer is handed out before it is added. A subscriber that disposes inside
		// onSubscribe is therefore removed again right after the add.
		viewModel.onSubscribe(s2);
		if (addInner(s2))
		{
			if (s2.isDisposed())
			{
				removeInner(s2);
			}
			// The once flag lets only the first added subscriber trigger parent.onTerminated, even
			// under concurrent subscriptions.
			if (once.compareAndSet(false, true))
			{
				parent.onTerminated(this);
			}
		}
		else
		{
			// onError stores error before swapping in TERMINATED, so a subscriber refused here can
			// see the stored error.
			Throwable ex = error;
			if (ex != null)
			{
				viewModel.onError(ex);
			}
			else
			{
				viewModel.onComplete();
			}
		}
	}

	void removeInner(PublishInnerObserver s2)
	{
		PublishInnerObserver[] arr;
		PublishInnerObserver[] replacement;
		do
		{
			arr = observers.get();
			int n = arr.length;
			// An empty array covers both EMPTY and TERMINATED, so nothing is removed after
			// termination.
			if (n == 0)
			{
				return;
			}
			int idx = -1;
			for (int i = 0; i < n; i++)
			{
				if (arr[i] == s2)
				{
					idx = i;
					break;
				}
			}
			if (idx < 0)
			{
				return;
			}
			if (n == 1)
			{
				replacement = EMPTY;
			}
			else
			{
				replacement = new PublishInnerObserver[n - 1];
				System.arraycopy(arr, 0, replacement, 0, idx);
				// This copy skips the removed slot. With n=4 and idx=1, element 0 is copied, then
				// elements 2 and 3 fill slots 1 and 2.
				System.arraycopy(arr, idx + 1, replacement, idx, n - idx - 1);
			}
		} while (!observers.compareAndSet(arr, replacement));
	}

	@Override
	public void onSubscribe(Disposable d)
	{
	}

	@Override
	public void onNext(Object t)
	{
	}

	@Override
	public void onError(Throwable e)
	{
		error = e;
		// getAndSet hands the current array to exactly one terminal call, so each observer is
		// signalled at most once. Observers whose get() is true receive nothing.
		for (PublishInnerObserver s2 : observers.getAndSet(TERMINATED))
		{
			if (!s2.get())
			{
				s2.downstream.onError(e);
			}
		}
	}

	@Override
	public void onComplete()
	{
		for (PublishInnerObserver s2 : observers.getAndSet(TERMINATED))
		{
			if (!s2.get())
			{
				s2.downstream.onComplete();
			}
		}
	}

	boolean addInner(PublishInnerObserver s2)
	{
		PublishInnerObserver[] arr;
		PublishInnerObserver[] replacement;
		do
		{
			arr = observers.get();
			if (arr == TERMINATED)
			{
				return false;
			}
			int n = arr.length;
			// A new array, one longer, is built on each attempt. The loop retries if another
			// thread changed the array in between.
			replacement = new PublishInnerObserver[n + 1];
			System.arraycopy(arr, 0, replacement, 0, n);
			replacement[n] = s2;
		} while (!observers.compareAndSet(arr, replacement));
		return true;
	}
}
