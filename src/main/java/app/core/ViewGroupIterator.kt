package app.core

import android.view.View
import android.view.ViewGroup

/**
 * The children of group in their order.
 */
internal class ViewGroupIterator(private val group: ViewGroup) : Iterator<View> {
    private var index = 0

    override fun hasNext(): Boolean = index < group.childCount

    override fun next(): View = group.getChildAt(index++) ?: throw IndexOutOfBoundsException()
}
