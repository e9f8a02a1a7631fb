/*
 * Keeps every value a source emitted, in order, plus an optional final completion or error
 * notification, and replays them to subscribers. size is incremented only after the list add, so
 * readers that index by size read only entries already added. done marks that the last entry is a
 * terminal notification. replay uses a per-subscriber missed counter and a stored index, so
 * repeated calls continue from where they stopped instead of restarting.
 */
package app.core;

import io.reactivex.Observer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.NotificationLite;

import io.reactivex.annotations.Nullable;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ReplayBuffer<T> extends AtomicReference<Object> implements ReplaySource<T> {
    private static final long serialVersionUID = 0L;
    volatile boolean done;
    volatile int size;
    final List<Object> values;

    static {
        StringTable.register(ReplayBuffer.class, 558);
    }

    ReplayBuffer(int capacityHint) {
        // The capacity hint must be positive; verifyPositive throws otherwise.
        this.values = new ArrayList<>(ObjectHelper.verifyPositive(capacityHint, StringTable.lookup(3961)));
    }

    @Override
    @SuppressWarnings("unchecked")
    public T[] toArray(T[] array) {
        // Follows the Collection.toArray convention: the given array is reused if large enough,
        // and the slot after the last value is set to null. Example: for [a, b, complete] and an
        // array of length 5, the result is [a, b, null, ...].
        int size = this.size;
        if (size == 0) {
            if (array.length != 0) {
                array[0] = null;
            }
            return array;
        }
        List<Object> list = this.values;
        Object last = list.get(size - 1);
        // a terminal notification at the end is not a value
        if (NotificationLite.isComplete(last) || NotificationLite.isError(last)) {
            size--;
            if (size == 0) {
                if (array.length != 0) {
                    array[0] = null;
                }
                return array;
            }
        }
        if (array.length < size) {
            array = (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        }
        for (int i = 0; i < size; i++) {
            array[i] = (T) list.get(i);
        }
        if (array.length > size) {
            array[size] = null;
        }
        return array;
    }

    @Override
    public int sizeOf() {
        // A trailing terminal notification is not counted. Example: [a, complete] gives 1.
        int size = this.size;
        if (size != 0) {
            List<Object> list = this.values;
            int lastIndex = size - 1;
            Object last = list.get(lastIndex);
            if (!NotificationLite.isComplete(last) && !NotificationLite.isError(last)) {
                return size;
            }
            return lastIndex;
        }
        return 0;
    }

    @Override
    public void addValue(T value) {
        this.values.add(value);
        this.size++;
    }

    @Override
    public void complete(Object notification) {
        this.values.add(notification);
        trimHead();
        this.size++;
        this.done = true;
    }

    @Override
    public void trimHead() {
    }

    @Override
    @Nullable
    @SuppressWarnings("unchecked")
    public T getLatest() {
        // Skips a trailing terminal notification. Example: [a, b, error] gives b, and [complete]
        // gives null.
        int size = this.size;
        if (size != 0) {
            List<Object> list = this.values;
            Object last = list.get(size - 1);
            if (!NotificationLite.isComplete(last) && !NotificationLite.isError(last)) {
                return (T) last;
            }
            if (size == 1) {
                return null;
            }
            return (T) list.get(size - 2);
        }
        return null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void replay(ReplayInner<T> replayInner) {
        // Only one call replays for a given subscriber at a time; concurrent calls just increment
        // the counter so the active call loops again.
        if (replayInner.getAndIncrement() != 0) {
            return;
        }
        List<Object> list = this.values;
        Observer<? super T> child = replayInner.child;
        Integer storedIndex = (Integer) replayInner.index;
        int index = 0;
        // A null stored index means this subscriber has not been replayed to yet, so replay starts
        // at 0.
        if (storedIndex != null) {
            index = storedIndex;
        } else {
            replayInner.index = 0;
        }
        int missed = 1;
        while (!replayInner.disposed) {
            int size = this.size;
            for (; size != index; index++) {
                if (replayInner.disposed) {
                    replayInner.index = null;
                    return;
                }
                Object value = list.get(index);
                // Once done, the final entry is the terminal notification; size is read again to
                // confirm that nothing follows before onComplete or onError is sent.
                if (this.done) {
                    int next = index + 1;
                    if (next == size) {
                        size = this.size;
                        if (next == size) {
                            if (NotificationLite.isComplete(value)) {
                                child.onComplete();
                            } else {
                                child.onError(NotificationLite.getError(value));
                            }
                            replayInner.index = null;
                            replayInner.disposed = true;
                            return;
                        }
                    }
                }
                child.onNext((T) value);
            }
            // If entries arrived during the pass, the loop runs again without touching the missed
            // counter.
            if (index != this.size) {
                continue;
            }
            // Stores the position so the next replay call resumes here.
            replayInner.index = index;
            missed = replayInner.addAndGet(-missed);
            if (missed == 0) {
                return;
            }
        }
        replayInner.index = null;
    }
}
