/*
 * Calls the owning fragment's onRefresh whenever any view is clicked.
 */
package app.core

import android.view.View

class ViewClickHandler(private val owner: OtpApprovalFragment) : (View) -> Unit {
    fun onViewClick(view: View) {
        owner.onRefresh()
    }

    override fun invoke(view: View) = onViewClick(view)
}
