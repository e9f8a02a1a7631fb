/*
 * Observer of a Disposable that holds the first one it receives in itself, an atomic reference. If
 * connected is set, it forwards that Disposable to the parent's observer while holding the
 * parent's lock. run hands this object to the parent's drain.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class ScheduledObserver 
extends AtomicReference<Disposable> 
implements Runnable, Observer<Disposable> 
{
	static {
		StringTable.init(ScheduledObserver.class, 1193);
	}
	
	private static final long serialVersionUID = 0L;
	 
	final PublisherGroup<?> parent;
	
	boolean done
	        ;

    boolean connected;
    
    long emitted;
    
    Disposable pendingItem;
	
	ScheduledObserver(PublisherGroup<?> parent)
	{
		this.parent = parent;
	}
	
	@Override
	public void onSubscribe(Disposable s)
	{
		// setOnce stores s only if nothing is held yet; a later Disposable is disposed instead.
		DisposableHelper.setOnce(this, s);
		
		synchronized (parent)
		{
			if (connected)
				((SubscriptionObserver) parent.observer).onSubscribe(s);
		}
	}

	@Override
	public void run()
	{
		parent.drain(this);
	}
	
	
}
