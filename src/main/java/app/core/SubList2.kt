package app.core

import java.util.RandomAccess

/**
 * View of a range of [list]; the range is set by [setRange].
 */
class SubList2<E>(private val list: List<E>) : AbstractList<E>(), RandomAccess {
    /**
     * Size starts at zero, so the view is empty until setRange is called.
     */
    private var _size: Int = 0
    private var offset: Int = 0

    override fun get(index: Int): E {
        checkElementIndex(index, _size)
        // Indices are relative to offset: after setRange(2, 5), get(0) reads list[2] and size is
        // 3.
        return list[offset + index]
    }

    override val size: Int
        get() = _size

    fun setRange(offset: Int, end: Int) {
        checkRangeIndexes(offset, end, list.size)
        this.offset = offset
        this._size = end - offset
    }
}
