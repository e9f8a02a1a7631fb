package app.core;

import io.reactivex.annotations.Nullable;

/**
 * The store of a replaying subject (ReplayBuffer): it takes values and the terminal notification,
 * tells its size and latest value, copies itself out and replays itself to one ReplayInner.
 */
interface ReplaySource<T> {
    void addValue(T value);

    void complete(Object notification);

    void replay(ReplayInner<T> replayInner);

    int sizeOf();

    @Nullable
    T getLatest();

    T[] toArray(T[] array);

    void trimHead();
}
