package app.core;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Emitter;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;

import java.util.concurrent.atomic.AtomicBoolean;

final public class AmbPublisher extends Completable
{
    final CompletableSource[] sources;
    
    public AmbPublisher(CompletableSource[] sources)
    {
        this.sources = sources;
    }

    @Override
    public void subscribeActual(Observer s) {
        final CompositeDisposable parent = new CompositeDisposable();
        AtomicBoolean once = new AtomicBoolean();
        final Emitter inner = new Emitter(s, once, parent, sources.length + 1);
        // Downstream gets the disposable before any source is subscribed, so it can stop the loop
        // early.
        s.onSubscribe(parent);

        for (CompletableSource c : sources) {
            // Stops subscribing further sources once the parent reports fused.
            if (parent.isDisposed()) {
                return;
            }

            // A null source disposes everything already subscribed and ends with an error.
            if (c == null) {
                parent.dispose();
                inner.onError(new NullPointerException(StringTable.lookup(8744)));
                return;
            }

            c.subscribe(inner);
        }

        // Reached only after every source has been subscribed.
        inner.onComplete();
    }
}
