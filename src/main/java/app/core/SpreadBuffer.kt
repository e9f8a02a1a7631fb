/*
 * Flattens call arguments in which some positions are arrays to spread: T is an array type, add
 * records a spread array at the next position, and the other positions each take one element from
 * a values array. totalSize gives the flattened length, and spreadInto fills result in position
 * order.
 */
package app.core

abstract class SpreadBuffer<T>(private val capacity: Int) {
    protected var count: Int = 0
    @Suppress("UNCHECKED_CAST")
    private val elements: Array<T?> = arrayOfNulls<Any>(capacity) as Array<T?>

    abstract fun sizeOf(element: T): Int

    protected fun totalSize(): Int {
        var total = 0
        for (i in 0 until capacity) {
            total += if (elements[i] == null) 1 else sizeOf(elements[i]!!)
        }
        return total
    }

    // Copies plain values and spread arrays into result, keeping argument order.
    protected fun spreadInto(values: T, result: T): T {
        // Example: capacity 4 with a 3-element spread at position 1 copies values[0], then the
        // spread, then values[2..3], six elements in all, matching totalSize.
        var cursor = 0
        var from = 0
        for (i in 0 until capacity) {
            elements[i]?.let {
                if (from < i) {
                    val size = i - from
                    System.arraycopy(values, from, result, cursor, size)
                    cursor += size
                }
                val size = sizeOf(it)
                System.arraycopy(it, 0, result, cursor, size)
                cursor += size
                from = i + 1
            }
        }
        if (from < capacity) {
            System.arraycopy(values, from, result, cursor, capacity - from)
        }
        return result
    }

    fun add(spreadArgument: T) {
        elements[count++] = spreadArgument
    }
}
