/*
 * Click listener as a function: every click, whatever the view, forwards the target activity to
 * ClickDispatcher.dispatch.
 */
package app.core

import android.view.View

class MainActivity3ClickListener internal constructor(@JvmField internal val target: MainActivity3) : Function1<View, Unit> {

    /**
     * Called when the view is clicked.
     */
    fun onClick(p0: View) {
        ClickDispatcher.dispatch(target)
    }

    override fun invoke(p0: View): Unit = onClick(p0)

}
