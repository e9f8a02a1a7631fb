/*
 * Receiver backed by a ViewGroup: context and view come from owner, and addView adds non-null
 * views, passing params only when given.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.ViewGroup

class ViewGroupHost<T : ViewGroup>(override val owner: T) : Receiver<T> {
    override val context: Context = owner.context
    override val view: View = owner

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view != null) {
            if (params != null)
                owner.addView(view, params)
            else owner.addView(view)
        }
    }
}
