/*
 * Atomic reference to another ValueHolderRef that also carries one value, fixed at construction.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ValueHolderRef extends AtomicReference<ValueHolderRef> {

    private static final long serialVersionUID = 0L;

    static {
        StringTable.init(ValueHolderRef.class, 1109);
    }

    /**
     * The link starts as null because the implicit AtomicReference constructor is used.
     */
    ValueHolderRef(Object value) {
        this.value = value;
    }

    final Object value;
}
