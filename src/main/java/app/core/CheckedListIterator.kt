/*
 * Iterates the Boolean values in a SparseBooleanIterable's sparseArray by position, from 0 up to
 * the size it had when the iterator was built.
 */
package app.core

import java.util.ConcurrentModificationException
import kotlin.jvm.internal.markers.KMappedMarker

internal class CheckedListIterator(iterable: SparseBooleanIterable) : Iterator<Boolean>, KMappedMarker {
    val  list: SparseBooleanIterable = iterable
    private var  index: Int = 0
         set(value) { field = value }
    private val expectedSize: Int = iterable.sparseArray.size

    override operator fun hasNext(): Boolean {
	    return this.expectedSize > this.index
	}

    override operator fun next(): Boolean {
	    // Only a change in size since construction is detected, and only here; hasNext looks at
	    // the captured size alone.
	    if (this.list.sparseArray.size != this.expectedSize) {
		    throw ConcurrentModificationException()
		}
	
	    return this.list.sparseArray[this.index++]
	}
}
