/*
 * Presents a mutable list in reverse order, mapping each position through reversedIndex, or
 * through insertionIndex for add, and applying every read or change to the delegate, so edits show
 * up in both views.
 */
package app.core

class ReversedMutableList<T>(delegate: MutableList<T>) : ReversedListBase<T>() {
    private val delegate: MutableList<T> = delegate

    override val count: Int
        get() = delegate.size

    override operator fun get(index: Int): T {
        return delegate.get(reversedIndex(this, index))
    }

    override operator fun set(index: Int, element: T): T {
        return delegate.set(reversedIndex(this, index), element)
    }

    override fun add(index: Int, element: T) {
        delegate.add(insertionIndex(this, index), element)
    }

    override fun removeAt(index: Int): T {
        return delegate.removeAt(reversedIndex(this, index))
    }

    override fun clear() {
        delegate.clear()
    }
}
