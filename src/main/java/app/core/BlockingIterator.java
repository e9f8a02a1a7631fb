/*
 * Turns notifications pushed to this observer into a blocking iterator that keeps only the latest
 * one. onNext stores each notification in pending, replacing any not yet taken. hasNext waits on
 * the semaphore, moves pending into current and rethrows errors. next returns the value and clears
 * current, so the following hasNext waits again.
 */
package app.core;

import io.reactivex.Notification;
import io.reactivex.internal.util.BlockingHelper;
import io.reactivex.observers.DisposableObserver;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.concurrent.Semaphore;
import java.util.concurrent.atomic.AtomicReference;

public final class BlockingIterator<T> extends DisposableObserver<Notification<T>> implements Iterator<T> {

    Notification<T> current;

    final Semaphore      signal  = new Semaphore(0);
    final AtomicReference<Notification<T>> pending = new AtomicReference<Notification<T>>();

    @Override
    public void onNext(Notification<T> args) {
        // A permit is released only when pending goes from empty to filled. A notification that
        // replaces an untaken one adds no permit, and the earlier value is lost.
        boolean wasEmpty = pending.getAndSet(args) == null;

        if (wasEmpty) {
            signal.release();
        }
    }

    @Override
    public void onError(Throwable t) 
    {
        ErrorReporter.report(t);
    }


    @Override
    public void onComplete() {
        // ignore, the notifications will suffice
    }

    @Override
    public boolean hasNext() {
        if (current != null) {
            if (current.isOnError()) {
                throw ExceptionHelper.wrapOrThrow(current.getError());
            }
        }

        if (current == null ||  current.isOnNext()) {
            if (current == null) {
                try {
                    BlockingHelper.verifyNonBlocking();
                    signal.acquire();
                } catch (InterruptedException e) {
                    dispose();
                    // Keeping the interruption as an error in current makes later hasNext calls
                    // throw again instead of blocking.
                    this.current = Notification.createOnError(e);
                    throw ExceptionHelper.wrapOrThrow(e);
                }

                Notification<T> newCurrent = pending.getAndSet(null);
                
                this.current = newCurrent;
                if (newCurrent.isOnError()) {
                    throw ExceptionHelper.wrapOrThrow(newCurrent.getError());
                }
            }
        }
        // A completion notification stays in current, so every later hasNext returns false without
        // blocking.
        return current.isOnNext();
    }

    @Override
    public T next() {
        if (!hasNext() || !current.isOnNext()) {
            throw new NoSuchElementException();
        }

        T value = current.getValue();
        current = null;
        return value;
    }
    
    /**
     * Not supported.
     * @throws UnsupportedOperationException always
     */
    @Override
    public void remove() {
        throw new UnsupportedOperationException(StringTable.get(312));
    }
}
