package app.core

import android.view.View

/**
 * Layout listener that centers the pivot of the target
 */
class PivotCenterListener(
    private val target: View
) : View.OnLayoutChangeListener {

    /**
     * Callback from layout changes
     *
     * @param view          Calling view
     * @param left          Left position
     * @param top           Top position
     * @param right         Right position
     * @param bottom        Bottom position
     * @param oldLeft       Previous left
     * @param oldTop        Previous top
     * @param oldRight      Previous right
     * @param oldBottom     Previous bottom
     */
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {

        // Run once: remove the listener and center the pivot
        view.removeOnLayoutChangeListener(this)
        // target may be a different view from the one that reported the layout; its current size
        // is used. Integer division rounds down, so a 101 px wide target gets pivotX 50.0.
        target.pivotX = (target.width / 2).toFloat()
        target.pivotY = (target.height / 2).toFloat()
    }
}
