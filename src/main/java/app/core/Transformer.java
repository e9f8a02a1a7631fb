/*
 * A function from a whole Flowable<T> to one non-null R.
 */
package app.core;

import io.reactivex.Flowable;

import io.reactivex.annotations.NonNull;

public interface Transformer<T, R> {
    @NonNull
    R apply(@NonNull Flowable<T> upstream);
}
