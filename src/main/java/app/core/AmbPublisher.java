/*
 * Combines an array of CompletableSource values into one Completable. It completes after every
 * source and the subscribing loop have completed, and fails with the first error reported. Each
 * subscription creates its own CompositeDisposable, hands it downstream first, and uses one
 * Emitter to observe every source, so disposing downstream cancels them all.
 */
package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

final public class AmbPublisher extends Completable
{
    final CompletableSource[] sources;
    
    public AmbPublisher(CompletableSource[] sources)
    {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(CompletableObserver s) {
        final CompositeDisposable parent = new CompositeDisposable();
        AtomicBoolean once = new AtomicBoolean();
        // The count starts at sources.length + 1. The extra unit is spent by the onComplete after
        // the loop, so sources that complete synchronously while subscribing cannot finish the
        // downstream early. With two sources the count goes 3, 2, 1, then 0 at the loop's end.
        final Emitter inner = new Emitter(s, once, parent, sources.length + 1);
        s.onSubscribe(parent);

        for (CompletableSource c : sources) {
            if (parent.isDisposed()) {
                return;
            }

            // A null entry disposes what is already subscribed and reports a NullPointerException;
            // if another error already went downstream, this one goes to RxJavaPlugins.
            if (c == null) {
                parent.dispose();
                inner.onError(new NullPointerException(StringTable.lookup(8744)));
                return;
            }

            c.subscribe(inner);
        }

        // Spends the extra count unit; with an empty array this alone takes the count from 1 to 0
        // and completes at once.
        inner.onComplete();
    }

    /**
     * The observer of every source: counts the completions down from the sources plus one (the end
     * of the subscribing loop), and ends the downstream once, on the first error or the last
     * completion; each source's disposable joins the parent's.
     */
    static final class Emitter extends AtomicInteger implements CompletableObserver
    {
        private static final long serialVersionUID = 0L;

        final CompletableObserver downstream;
        final AtomicBoolean once;
        final CompositeDisposable set;

        Emitter(CompletableObserver actual, AtomicBoolean once, CompositeDisposable set, int n)
        {
            this.downstream = actual;
            this.once = once;
            this.set = set;
            this.lazySet(n);
        }

        @Override
        public void onSubscribe(Disposable d)
        {
            set.add(d);
        }

        @Override
        public void onError(Throwable e)
        {
            // Disposes every source before signalling, so the remaining ones are cancelled; later
            // errors are sent to RxJavaPlugins.
            set.dispose();
            if (once.compareAndSet(false, true))
            {
                downstream.onError(e);
            }
            else
            {
                RxJavaPlugins.onError(e);
            }
        }

        @Override
        public void onComplete()
        {
            if (decrementAndGet() == 0 && once.compareAndSet(false, true))
            {
                downstream.onComplete();
            }
        }
    }
}
