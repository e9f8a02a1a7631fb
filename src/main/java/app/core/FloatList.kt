/*
 * Wraps a float array as a random-access, read-only list whose searches compare raw bit patterns
 * instead of float equality.
 */
package app.core

import java.util.RandomAccess

/**
 * A read-only list view over a [FloatArray]; elements are compared by their bit patterns.
 */
class FloatList internal constructor(@JvmField internal val values: FloatArray) : AbstractList<Float>(), RandomAccess {

    override val size: Int
        get() = values.size

    override fun isEmpty(): Boolean = values.isEmpty()

    override fun contains(element: Float): Boolean {
        for (value in values) {
            // Comparing bits makes NaN match itself, while 0.0f and -0.0f do not match each other.
            if (value.toBits() == element.toBits()) {
                return true
            }
        }
        return false
    }

    override fun indexOf(element: Float): Int {
        for (index in values.indices) {
            if (values[index].toBits() == element.toBits()) {
                return index
            }
        }
        return -1
    }

    override fun lastIndexOf(element: Float): Int {
        // Scans from the end, so the first hit is the highest matching index; an empty array
        // returns -1.
        for (index in values.size - 1 downTo 0) {
            if (values[index].toBits() == element.toBits()) {
                return index
            }
        }
        return -1
    }

    override fun get(index: Int): Float = values[index]
}
