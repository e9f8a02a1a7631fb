/*
 * A first-in first-out queue in a circular array whose size stays a power of two, so indices wrap
 * with a bitmask. The array doubles whenever it fills.
 */
package app.core

internal open class RingBuffer<T : Any> {
    private var head: Int = 0
    private var tail: Int = 0
    private var elements: Array<Any?> = arrayOfNulls(16) // should be power of 2

    private fun grow() {
        val oldElements = elements
        val oldCapacity = oldElements.size
        val newCapacity = oldCapacity shl 1

        val newElements = arrayOfNulls<Any>(newCapacity)
        // Unrolls the queue to start at index 0. With 16 slots and head 5, slots 5..15 move to
        // 0..10, slots 0..4 move to 11..15, and tail becomes 16.
        oldElements.copyInto(newElements, destinationOffset = 0, startIndex = head)
        oldElements.copyInto(newElements, destinationOffset = oldElements.size - head, startIndex = 0, endIndex = head)

        elements = newElements
        head = 0
        tail = oldCapacity
    }

    @Suppress("UNCHECKED_CAST")
    fun poll(): T? {
        val values = elements
        val head = head
        if (head == tail) {
            return null
        }

        val result = values[head]
        // Drops the reference so the removed item is not retained.
        values[head] = null
        // Wraps the index: head 15 with 16 slots becomes 0.
        this.head = (head + 1) and (values.size - 1)
        return result as T
    }

    fun isEmpty(): Boolean = head == tail

    fun add(value: T) {
        val values = elements
        val tail = tail
        values[tail] = value

        val newTail = (tail + 1) and (values.size - 1)
        this.tail = newTail
        // Tail reaching head means every slot is filled. Growing at once keeps head == tail
        // meaning empty.
        if (newTail == head) {
            grow()
        }
    }

    fun clear() {
        head = 0
        tail = 0
        elements = arrayOfNulls(elements.size)
    }
}
