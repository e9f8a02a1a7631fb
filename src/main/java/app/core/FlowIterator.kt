package app.core

/**
 * Iterates the source of a [WhileSequence] and stops at the first item that fails its predicate.
 */
class FlowIterator<T> internal constructor(private val sequence: WhileSequence<T>) : Iterator<T> {
    var nextItem: T? = null
    val iterator: Iterator<T> = sequence.source.iterator()

    // -1: not computed yet, 0: done, 1: nextItem is ready
    var nextState: Int = -1

    /**
     * The first item that fails the predicate is dropped and ends iteration.
     */
    private fun calcNext() {
        if (iterator.hasNext()) {
            val item = iterator.next()
            if (sequence.predicate(item)) {
                nextState = 1
                nextItem = item
                return
            }
        }
        // State 0 is final: only next() resets the state, and it throws before doing so.
        nextState = 0
    }

    override fun hasNext(): Boolean {
        if (nextState == -1) {
            calcNext()
        }
        return nextState == 1
    }

    override fun next(): T {
        if (nextState == -1) {
            calcNext()
        }
        if (nextState == 0) {
            throw NoSuchElementException()
        }
        // nextItem may hold a real null when T is nullable, so an unchecked cast is used instead
        // of !!.
        @Suppress("UNCHECKED_CAST")
        val result = nextItem as T
        // Resetting forces the following call to fetch afresh and drops the reference to the
        // returned item.
        nextItem = null
        nextState = -1
        return result
    }
}
