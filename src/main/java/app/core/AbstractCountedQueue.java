/*
 * Base for SimpleQueue types that also hold an AtomicLong value; both offer methods are final and
 * throw UnsupportedOperationException, so no subclass can accept items through them.
 */
package app.core;

import io.reactivex.internal.fuseable.SimpleQueue;
import java.util.concurrent.atomic.AtomicLong;

public abstract class AbstractCountedQueue<T>
        extends AtomicLong
        implements SimpleQueue<T> {

    private static final long serialVersionUID = 0L;

    static {
        StringTable.registerClass(AbstractCountedQueue.class, 1269);
    }

    @Override
    public final boolean offer(T first, T second) {
        throw new UnsupportedOperationException(StringTable.getString(24716));
    }

    @Override
    public final boolean offer(T e) {
        throw new UnsupportedOperationException(StringTable.getString(24715));
    }

}
