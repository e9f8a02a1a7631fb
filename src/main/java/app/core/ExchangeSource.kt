package app.core

/**
 * Yields the items of [producer], or those of [collector]'s sequence when [producer] is empty.
 */
internal fun <T> flowCollectorLoop(producer: Sequence<T>, collector: () -> Sequence<T>): Sequence<T> = sequence {
    val iterator = producer.iterator()
    // The producer is iterated only once; collector is called only when it yields nothing.
    if (iterator.hasNext()) {
        yieldAll(iterator)
    } else {
        yieldAll(collector())
    }
}
