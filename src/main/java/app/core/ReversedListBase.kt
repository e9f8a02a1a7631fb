package app.core

/**
 * A mutable list that shows another in reverse order; a subclass gives the count and the element
 * operations, and maps indexes with reversedIndex (an element) and insertionIndex (a position).
 */
abstract class ReversedListBase<T> : AbstractMutableList<T>() {
    abstract val count: Int

    override val size: Int
        get() = count

    companion object {
        fun reversedIndex(list: List<*>, index: Int): Int {
            if (index !in 0..list.lastIndex) {
                throw IndexOutOfBoundsException("Element index $index must be in range [${0..list.lastIndex}].")
            }
            return list.lastIndex - index
        }

        fun insertionIndex(list: List<*>, index: Int): Int {
            if (index !in 0..list.size) {
                throw IndexOutOfBoundsException("Position index $index must be in range [${0..list.size}].")
            }
            return list.size - index
        }
    }
}
