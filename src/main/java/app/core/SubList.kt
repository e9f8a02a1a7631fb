/*
 * Read-only view of the backing list from fromIndex up to toIndex, whose size is fixed at
 * creation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import java.util.RandomAccess

class SubList<out E>(
    private val list: AbstractList<E>,
    private val fromIndex: Int,
    toIndex: Int
) : AbstractList<E>(), RandomAccess {
    private var _size: Int = 0

    init {
        checkRangeIndexes(fromIndex, toIndex, list.size)
        this._size = toIndex - fromIndex
    }

    override val size: Int get() = _size

    /**
     * Reads pass through by offset, so fromIndex 2 and index 1 return list[3].
     */
    override fun get(index: Int): E {
        checkElementIndex(index, _size)
        return list[fromIndex + index]
    }
}
