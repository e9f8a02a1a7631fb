/*
 * Base for an Observable that is also an Observer, with abstract queries for the terminal state it
 * has reached.
 */
package app.core;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * Subclasses supply the state queries, while toSerialized is shared and cannot be overridden.
 */
public abstract class StatefulObservable<T> extends Observable<T> implements Observer<T> {

    public abstract boolean isSuccessful();

    public abstract boolean hasFailed();

    @Nullable
    public abstract Throwable getError();

    public abstract boolean isTerminated();

    @NonNull
    public final StatefulObservable<T> toSerialized() {
        // Returning an already serialized instance as is avoids stacking serialization wrappers
        // when toSerialized is called twice.
        if (this instanceof SerializedObservable) {
            return this;
        }
        return new SerializedObservable<>(this);
    }
}
