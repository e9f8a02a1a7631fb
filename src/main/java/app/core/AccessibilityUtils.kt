package app.core

import android.view.View
import android.view.ViewGroup

/** Accessibility helpers of the list screens. */
object AccessibilityUtils {

    /**
     * Screen readers go through [view] before the views that follow it in its parent: the agreement
     * list is read before its continue button.
     */
    fun adjustAccessibilityTraversalOrder(view: View) {
        val parent = view.parent as? ViewGroup ?: return
        for (index in parent.indexOfChild(view) + 1 until parent.childCount) {
            parent.getChildAt(index).accessibilityTraversalAfter = view.id
        }
    }
}
