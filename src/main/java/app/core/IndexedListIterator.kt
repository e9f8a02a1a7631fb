/*
 * Read-only iterator over an AbstractList that walks indices upward from 0, rereading the list
 * size on each hasNext; subclasses can read or move the cursor through the protected accessors,
 * and remove always throws.
 */
package app.core

import java.util.NoSuchElementException
import kotlin.jvm.internal.markers.KMappedMarker

open class IndexedListIterator(private val list: AbstractList<*>) : MutableIterator<Any?>, KMappedMarker {

    private var index = 0

    protected fun getIndex(): Int = index
    protected fun setIndex(index: Int) {
        this.index = index
    }

    override fun hasNext(): Boolean = index < list.size

    override fun next(): Any? {
        if (!hasNext()) throw NoSuchElementException()
        return list[index++]
    }

    override fun remove() {
        throw UnsupportedOperationException("Operation is not supported for read-only collection")
    }

}
