/*
 * Holds a fixed value and, through its AtomicReference superclass, an atomically settable link to
 * the next node.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class LinkedNode<T> extends AtomicReference<LinkedNode<T>> {

    static {
        StringTable.initialize(LinkedNode.class, 562);
    }
    private static final long serialVersionUID = 0L;

    final T value;

    LinkedNode(T value) {
        this.value = value;
    }
}
