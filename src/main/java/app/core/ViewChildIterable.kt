/*
 * Sequence over a view's children: a ViewGroup gets a ViewGroupIterator, and any other view an
 * empty iterator.
 */
package app.core

import android.view.View
import android.view.ViewGroup

internal class ViewChildIterable(private val view: View) : Sequence<View> {
    override fun iterator(): Iterator<View> {
        return if (view is ViewGroup) {
            ViewGroupIterator(view)
        } else {
            emptyList<View>().iterator()
        }
    }
}
