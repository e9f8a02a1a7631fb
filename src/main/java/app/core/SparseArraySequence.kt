package app.core

import android.util.SparseArray

/**
 * Exposes the values of a [SparseArray] as a [Sequence], in ascending key order; keys are not
 * exposed. Each iterator walks the array anew, so the sequence can be repeated.
 */
internal class SparseArraySequence<T>(private val sparseArray: SparseArray<T>) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        private var index = 0

        override fun hasNext(): Boolean = index < sparseArray.size()

        override fun next(): T {
            if (!hasNext()) throw NoSuchElementException()
            return sparseArray.valueAt(index++)
        }
    }
}
