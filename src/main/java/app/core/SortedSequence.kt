/*
 * Each iterator() call copies the whole wrapped sequence into a list and sorts it, so an infinite
 * sequence never yields.
 */
package app.core

import kotlin.Comparator

class SortedSequence<out T>(
    private val wrapped: Sequence<T>,
    private val comparator: Comparator<in T>,
) : Sequence<T> {
    override fun iterator(): Iterator<T> {
        val mutableList = wrapped.toMutableList()
        mutableList.sortWith(comparator)
        return mutableList.iterator()
    }
}
