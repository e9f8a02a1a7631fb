/*
 * Drives a stateful generator that pushes items to one Observer. drive() calls the generator again
 * and again with the current state and this emitter, storing the returned state. Each call may
 * emit at most one item, and the loop stops after onComplete/onError or after dispose(). The final
 * state goes to the disposer exactly once on every exit path. Because onNext, onError and
 * onComplete share the done and hasValue flags with drive(), they are meant to be called from
 * inside the generator call.
 */
package app.core;

import io.reactivex.functions.Consumer;

import io.reactivex.Emitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiFunction;
import io.reactivex.plugins.RxJavaPlugins;

public final class GeneratorEmitter<T, S> implements Emitter<T>, Disposable {
    
    final Observer<? super T> downstream;
    final BiFunction<S, ? super Emitter<T>, S> generator;
    final Consumer<? super S> disposer;
    
    S state;
    
    /**
     * Volatile because dispose() may run on another thread while drive() loops, and the loop must
     * see the change.
     */
    volatile boolean cancelled;
    
    /**
     * Reset before each generator call so a second onNext in the same call can be detected.
     */
    boolean hasValue;
    boolean done;
    
    GeneratorEmitter(Observer<? super T> actual, 
            BiFunction<S, ? super Emitter<T>, S> generator,
            Consumer<? super S> disposer,
            S initialState) {
        this.downstream = actual;
        this.generator = generator;
        this.disposer = disposer;
        this.state = initialState;
    }
    
    /**
     * Failures in the disposer never reach the caller. Fatal errors are rethrown and the rest go
     * to RxJavaPlugins.onError.
     */
    private void disposeState(S s) {
        try {
            disposer.accept(s);
        } catch (Throwable ex) {
            Exceptions.throwIfFatal(ex);
            RxJavaPlugins.onError(ex);
        }
    }
    
    @Override
    public boolean isDisposed() {
        return cancelled;
    }
    
    public void drive() {
        S s = this.state;
        
        // If disposed before driving, the loop is skipped and the initial state is still disposed
        // below.
        if (!cancelled) {
            BiFunction<S, ? super Emitter<T>, S> f = generator;
            
            for (;;) {
                if (cancelled) {
                    this.state = null;
                    disposeState(s);
                    return;
                }
                
                hasValue = false;
                
                try {
                    // The returned state replaces s, so a later failure or cancellation disposes
                    // the newest state.
                    s = f.apply(s, this);
                } catch (Throwable ex) {
                    // Fatal errors are rethrown. Any other failure is sent downstream before the
                    // state is disposed.
                    Exceptions.throwIfFatal(ex);
                    this.state = null;
                    cancelled = true;
                    onError(ex);
                    disposeState(s);
                    return;
                }
                
                // A terminal signal made during this call ends the loop, and the state is disposed
                // after it.
                if (done) {
                    cancelled = true;
                    break;
                }
            }
        }

        this.state = null;
        disposeState(s);
    }
    
    @Override
    public void dispose() {
        cancelled = true;
    }

    @Override
    public void onNext(T t) {
        if (done) {
            return;
        }
        // More than one item in a single generator call is turned into an error.
        if (hasValue) {
            onError(new IllegalStateException(StringTable.getString(9493)));
            return;
        }
        if (t != null) {
            hasValue = true;
            downstream.onNext(t);
        } else {
            onError(new NullPointerException(StringTable.getString(9494)));
        }
    }

    @Override
    public void onComplete() {
        if (!done) {
            done = true;
            downstream.onComplete();
        }
    }

    @Override
    public void onError(Throwable t) {
        // Errors after a terminal event cannot reach downstream, so they go to the global handler.
        if (done) {
            RxJavaPlugins.onError(t);
        } else {
            if (t == null) {
                t = new NullPointerException(StringTable.getString(9492));
            }
            done = true;
            downstream.onError(t);
        }
    }
}
