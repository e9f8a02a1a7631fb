/*
 * A click callback that casts the fragment's presenter to AuthRequest and calls onViewClicked,
 * ignoring the clicked view.
 */
package app.core

import android.view.View

class ViewClickListener(private val owner: AsheWebFragment) : Function1<View,Unit> {

    fun onClick(view: View) {
        (owner.getPresenter() as AuthRequest).onViewClicked()
    }

    override fun invoke(p1: View) = onClick(p1)
}
